/*
 * Holds one message; unset fields default, at each construction, to the current time and to the
 * current device and user ids, or to empty strings when those are unset.
 */
package com.belveza.box.bean

import app.http.repository.UserManager
import java.text.SimpleDateFormat
import java.util.Date

data class Message @JvmOverloads constructor(
    val type: Int = 1,
    var text: String = "",
    val length: Int = 0,
    val createTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
    var played: Boolean = false,
    val source: Int = 1,
    val mailId: Int = 0,
    val deviceId: String = UserManager.masterDeviceLiveData.value?.deviceId ?: "",
    val uid: String = UserManager.userInfo.value?.uid ?: "",
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var resend = false

    var upload = true
}
