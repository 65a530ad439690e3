/*
 * Holds the data shapes for tea schemes: list entries, full plan info, the form that starts a
 * plan, daily tasks, status records and plan summaries and details. Nested types share no state
 * and only carry fields. PlanUpload is the only type with behaviour: it fills uid from the
 * signed-in user, and it keeps drinkContent as Gson JSON of each list assigned to drink.
 */
package com.belveza.box.bean

import app.http.repository.UserManager
import com.google.gson.Gson

/**
 * Short form of a scheme; PlanInfo repeats these fields and adds age, gender, drink counts and
 * teas.
 */
data class Scheme(
    val id: Int,
    val planName: String,
    val categoryName: String,
    val healthcode: String,
    val recommendWeek: Int,
    val recommendDays: Int,
    val listImgUrl: String,
) {
    /**
     * Only recommendWeek and recommendTeas can be reassigned after construction; every other field
     * is fixed.
     */
    data class PlanInfo(
        val healthname: String,
        var recommendWeek: Int,
        val standard: Int,
        val listImgUrl: String,
        val gender: String,
        val drinksNum28: Int,
        val description: String,
        val planName: String,
        val healthcode: String,
        val categoryName: String,
        val drinksNum7: Int,
        val imgUrl: String,
        val ageBegin: Int,
        val recommendDays: Int,
        val drinksNum14: Int,
        val id: Int,
        val ageEnd: Int,
        val categoryId: Int,
        val drinksNum21: Int,
        var recommendTeas: List<Tea>,
        val caution: String,
    )

    /**
     * Of the constructor parameters, only id and uid have defaults, so each call must supply the
     * other six strings.
     */
    data class PlanUpload(
        var id: String = "",
        var therapyCycle: String,
        var therapyAimcode: String,
        var therapyStartdate: String,
        var reminder: String,
        var tearecommendplanId: String,
        var drinkName: String,
        // Defaults to the signed-in user's uid, or empty when there is none
        var uid: String = UserManager.userInfo.value?.uid ?: ""
    ) {
        /** PlanConfirmFragment's names: weeks, the health code, the start date, the reminder, the scheme's tea id, the name. */
        constructor(week: String, code: String, startTime: String, planType: String, dataId: String, planName: String) :
                this(therapyCycle = week, therapyAimcode = code, therapyStartdate = startTime, reminder = planType,
                    tearecommendplanId = dataId, drinkName = planName)

        /**
         * Kept out of the constructor, so the data class equals, hashCode, toString and copy
         * ignore it and a copy starts empty again.
         */
        var drinkContent = ""

        /**
         * The empty initial list is written straight to the backing field without calling the
         * setter, so drinkContent stays "" until drink is assigned.
         */
        var drink: List<Drink> = listOf()
            set(value) {
                // Serializes before storing, so drinkContent always matches the last list
                // assigned. For example, assigning an empty list gives "[]", and assigning one
                // Drink gives a one-element JSON array.
                drinkContent = Gson().toJson(value)
                field = value
            }

        data class Drink(
            val healthCode: String,
            val healthName: String,
            val teaCode: String,
            val teaName: String,
            val drinkTime: String
        ) {
            /** PlanConfirmFragment's names (the last parameter only keeps the two forms apart). */
            constructor(code: String, name: String, teaCode: String, remark: String, startTime: String, vararg form: Unit) :
                    this(healthCode = code, healthName = name, teaCode = teaCode, teaName = remark, drinkTime = startTime)
        }
    }
    data class Task(
        val taskContent: String,
        val taskName: String,
        val taskProgress: String,
        val taskStatus: String,
    ) {
        /**
         * Pairs a drinking time with a drink name for one task.
         */
        data class Detail(
            val drinkingTime: String,
            val drinkingName: String,
        )
    }

    /**
     * Every field is a String, including moistureCount, so any numeric use needs parsing.
     */
    data class MoistureStatus(
        val moistureDone: String, val moistureStatus: String,
        val moistureCount: String,
        val moistureFlag: String, val moistureState: String,
    )

    data class PhysiqueStatus(
        val constitutionDone: String,
        val constitutionStatus: String,
        val constitutionState: String,
        val constitutionCount: String,
        val constitutionFlag: String
    )

    data class DrinkWaterStatus(
        val drinkWaterCount: String,
        val drinkWaterStatus: String,
        val drinkWaterState: String,
        val drinkWaterDone: String,
        val drinkWaterFlag: String
    )

    /**
     * One status per findDate, both kept as text.
     */
    data class MonthStatus(
        val findDate: String,
        val findStatus: String
    )

    /**
     * Only startDate and endDate can be reassigned; countdownDay and percent are strings.
     */
    data class Plan(
        val id: String,
        val uid: String,
        val drinkNo: String,
        val drinkName: String,
        val teaName: String,
        var startDate: String,
        var endDate: String,
        val countdownDay: String,
        val percent: String,
        val executeDay:String,
        val therapyStartdate:String
    )

    /**
     * Unlike Plan, the day counts, ids, reminder and therapyCycle here are Ints.
     */
    data class Detail(
        val reminder: Int,
        val endDate: String,
        val excuteDay: Int,
        val completeStatusName: String,
        val therapyEnddate: String,
        val drinkName: String,
        val totalDay: Int,
        val tearecommendplanId: Int,
        val uid: String,
        val teaName: String,
        val therapyCycle: Int,
        val drinkTime: String,
        val finishDay: Int,
        val completeStatus: String,
        val id: Int,
        val startDate: String,
        val teaCode: String,
        val therapyStartdate: String,
    )

}
