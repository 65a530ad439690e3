package com.belveza.box.bean

import android.os.Build
import app.util3.AppInfo
import app.http.repository.UserManager

/**
 * Defaults are evaluated at construction, so version, SDK level and uid reflect the moment a
 * Feedback is created; uid is empty when no user is signed in.
 */
data class Feedback(
    val contentTxt: String = "",
    val fixedLineTelephone: String = "",
    val imgUrl: List<String> = emptyList(),
    val mail: String = "",
    val mobilePhone: String = "",
    val appVersion: String = AppInfo.getVersionCode().toString(),
    val networkOperators: String = "CMCC",// 网络运营商，安卓默认 CMCC
    val operateSystem: String = "Android",
    val operateSystemVersion: String = Build.VERSION.SDK_INT.toString(),
    val uid: String = UserManager.userInfo.value?.uid ?: ""
) {
    /** The feedback form's text, pictures and one contact, a mobile number or an e-mail address. */
    constructor(content: String, imageInfos: List<String>, email: String = "", phone: String = "") :
        this(contentTxt = content, imgUrl = imageInfos, mail = email, mobilePhone = phone)
}
