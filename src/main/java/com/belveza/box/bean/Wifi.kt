/*
 * Wi-Fi credentials and device-binding fields; uid defaults to the current user's, or empty.
 */
package com.belveza.box.bean

import app.http.repository.UserManager
class Wifi(val SSID: String = "",
           val sign: Int = 0,
           var password: String = "",
           var bindCode: String = "",
           var deviceName: String = "",
           var uid: String = UserManager.userInfo.value?.uid ?: ""
)
