/*
 * Device-binding fields; uid defaults to the current user's uid, or empty.
 */
package com.belveza.box.bean

import app.http.repository.UserManager
class WifiBind @JvmOverloads constructor(var deviceName: String = "",
               var bindCode: String = "",
               var uid: String = UserManager.userInfo.value?.uid ?: ""
)
