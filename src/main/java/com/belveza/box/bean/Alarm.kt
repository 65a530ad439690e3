/*
 * Holds one alarm as a data class with string fields and defaults. If deviceId or uid is not
 * passed, it is read from UserManager's current live data at construction, or left empty when that
 * value is null.
 */
package com.belveza.box.bean

import app.http.repository.UserManager

/**
 * Calling copy() keeps the existing deviceId and uid rather than reading UserManager again.
 */
data class Alarm(
    /**
     * ID
     */
    val id: String = "",

    /**
     * 标题
     */
    var content: String = "",

    /**
     * 日期
     */
    var date: String = "",

    /**
     * 触发时间
     */
    var actionTime: String = "",

    /**
     * 星期几
     */
    var dayOfWeek: String = "",

    /**
     * 重复
     */
    var repeat: String = "1",

    /**
     * 闹铃铃声类型
     */
    var clockRing: String = "",

    /**
     * 是否稍后提醒
     */
    val isReminderLater: Boolean = false,

    /**
     * 同步状态
     */
    val synchronizedStatus: String = "1",

    /**
     * 是否确认过
     */
    val isConfirmed: Boolean = false,

    /**
     * 该闹钟绑定的设备ID
     */
    val deviceId: String = UserManager.masterDeviceLiveData.value?.deviceId ?: "",

    /**
     * 该闹钟绑定的用户ID
     */
    val uid: String = UserManager.userInfo.value?.uid ?: ""
)
