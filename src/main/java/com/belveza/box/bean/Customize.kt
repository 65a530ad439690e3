package com.belveza.box.bean

import app.http.repository.UserManager
/**
 * uid is captured from UserManager.userInfo at construction, empty when none is set.
 */
data class Customize(
    var query: String = "",
    var answer: String = "",
    val uid: String = UserManager.userInfo.value?.uid ?: "",
    val error_code : Int = 0,
) {

}
