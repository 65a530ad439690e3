/*
 * Holds one user's tokens, profile and body-measure results, with the results in a nested
 * Parameter holder. When no uid is passed, it is taken once at construction from the current
 * UserManager user, or left empty if there is none. The sex and name properties use custom
 * accessors that change the value they store.
 */
package com.belveza.box.bean

import app.http.repository.UserManager
import com.belveza.box.MyApp
import com.belveza.box.R

/**
 * 用户表
 */

data class User(val uid: String = (UserManager.userInfo.value?.uid ?: ""),
                var accessToken: String = "",
                var refreshToken: String = "",
                var expireTime: Long = 0,
                var nickName: String = "",
                var phoneNum: String = "",
                var icon: String = "",
                var age: String = "",
                var birthday: String = "",
                var height: String = "0",
                var weight: String = "0",
                var role: Int = 1,
                val impedance: String = "", // 阻抗
                val bodyOutputJSON: Parameter = Parameter(),
                val createTime: String = "",
                val updateTime: String = ""
) {
    /**
     * "0": "Girl",
     * "1": "Boy",
     * "": 未知
     *
     * 查看时根据语言切换
     */
    var sex: String = "1"
        get() {
            // Turns the stored code into a string in the current language: "0" gives the female
            // text, "1" the male text, and any other value, including "", gives the unknown text.
            return if (field == "0") {
                MyApp.getContext().getString(R.string.female)
            } else if (field == "1") {
                MyApp.getContext().getString(R.string.male)
            } else {
                MyApp.getContext().getString(R.string.unknown)
            }
        }
        set(value) {
            // Accepts the localized girl, female, boy or male strings or the raw codes, so the
            // text the getter returns can be set again unchanged. Any other input stores "".
            field =
                if (value == MyApp.getContext().getString(R.string.girl)
                    || value == MyApp.getContext().getString(R.string.female)
                    || value == "0"
                ) {
                    "0"
                } else if (value == MyApp.getContext().getString(R.string.boy)
                    || value == MyApp.getContext().getString(R.string.male)
                    || value == "1"
                ) {
                    "1"
                } else {
                    ""
                }

        }

    // 为空时回退到 nickName，设置时同时更新 nickName
    var name: String = ""
        get() = if (field.isEmpty()) nickName else field
        set(value) {
            // nickName is set too, so both stay equal. Setting "" empties both, and the getter
            // then returns that empty nickName.
            nickName = value
            field = value
        }

    /**
     * Plain holder of body-measure values as strings, each empty by default.
     */
    class Parameter constructor(
        val BMI: String = "",
        val BMR: String = "",
        val BodyAge: String = "",
        val Bone: String = "",
        val FatRate: String = "",
        val Muscle: String = "",
        val VFAL: String = "",
        val WaterRate: String = ""
    )

}
