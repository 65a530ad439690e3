/*
 * Holds one healthy-drinking plan: a goal, a tea, a treatment cycle with dates, a daytime window,
 * and eight water times each paired with a ringtone, plus completion fields. The nested PlanStep
 * describes one numbered step with its time, ringtone and action.
 */
package com.belveza.box.bean

import app.http.repository.UserManager

/**
 * Every field has a default, so HealthyPlan() builds an empty plan; uid is read once at
 * construction and, being val, copy() keeps it unless passed.
 */
data class HealthyPlan(
    var id: String = "",
    var healthyaimcode: String = "",
    var healthyaimname: String = "",
    var healthyStandard: Int = 0,
    var teacode: String = "",
    var teaname: String = "",
    var treatmentcycle: String = "1",
    var startdate: String = "",
    var enddate: String = "",
    var daytimestart: String = "07:00",
    var daytimeend: String = "22:00",
    var reminder: String = "12",
    var moisturetime: String = "",
    var constitutionday: String = "",
    var constitutiontime: String = "",
    var drinktime: String = "",
    var watertime1: String = "",
    var watertime2: String = "",
    var watertime3: String = "",
    var watertime4: String = "",
    var watertime5: String = "",
    var watertime6: String = "",
    var watertime7: String = "",
    var watertime8: String = "",
    var ringtone1: String = "",
    var ringtone2: String = "",
    var ringtone3: String = "",
    var ringtone4: String = "",
    var ringtone5: String = "",
    var ringtone6: String = "",
    var ringtone7: String = "",
    var ringtone8: String = "",
    var drinkno: String = "",
    var completestatus: String = "",
    var healthname: String = "",
    var completestatusname: String = "",
    // Defaults to the uid of the currently signed-in user, or "" when there is none
    val uid: String = UserManager.userInfo.value?.uid ?: ""
) {
    /**
     * A step of -1 means no step number was given.
     */
    data class PlanStep(
        val step: Int = -1,
        var time: String = "",
        var ringtone: String = "",
        var action: String = ""
    ) {
        /**
         * Captures time on first read and keeps it after later changes to time; being in the body,
         * it is left out of equals, hashCode and copy.
         */
        val time_temp by lazy { time }
    }
}
