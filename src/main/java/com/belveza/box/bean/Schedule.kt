/*
 * Holds a schedule record as String fields plus a list of Step entries.
 */
package com.belveza.box.bean

data class Schedule(
    val id: String,
    val uid: String,
    val daytimestart: String,
    val daytimeend: String,
    val moisture: String,
    val moistureSwitch: String,
    val constitution: String,
    val constitutionSwitch: String,
    val constitutionday: String,
    val allowCreateDate: String,
    val timetableDetails: List<Step>
) {

    /**
     * Only ringtone is a var, so it can be changed on an existing Step.
     */
    data class Step(
        val step: Int, val time: String, var ringtone: String
    )

}
