package com.belveza.box.bean

import app.http.repository.UserManager
import com.google.gson.annotations.SerializedName

/**
 * Defaults for deviceId and uid are read from UserManager when each instance is built, so an empty
 * string results if no master device or user is set yet. Gson's alternate name lets calendarId
 * fill from either "calendarId" or "id".
 */
data class Calendar(
    var title: String = "",
    var content: String = "",

    var actionDate: String = "", // ✅ 기본값

    var firstActionTime: String = "1",
    var secondActionTime: String = "",
    var thirdActionTime: String = "",

    var repeatType: String = "1",
    var daily: String = "",
    var monthly: String = "",
    var dayOfWeek: String = "0000000",

    var startTime: String = "",
    var endTime: String = "",
    var isAllDay: Boolean = false,
    var calendarRing: String = "",

    // 다음에 동작할 날짜
    val nextExeDate: String = "",

    @SerializedName(value = "calendarId", alternate = ["id"])
    val calendarId: String = "",

    val nextExeYearMonth : String = "",

    val synchronizedStatus: String = "1",

    val deviceId: String = UserManager.masterDeviceLiveData.value?.deviceId ?: "",
    val uid: String = UserManager.userInfo.value?.uid ?: "",
) {
    /**
     * Groups calendars under one title, for example a per-date section.
     */
    data class CalendarItem(
        val title: String = "",
        val items :List<Calendar> = emptyList()
    )
}
