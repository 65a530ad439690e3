/*
 * Submits a new phone number with its verification code. On code 0 the cached user gets the number
 * and the result is true; otherwise the result is a failure carrying code and msg.
 */
package app.http.repository

import org.json.JSONObject

/**
 * 修改手机号。
 */
suspend fun editPhoneNum(phoneNum: String, verifyCode: String): Result<Boolean> {
    val requestBody = UserManager.toRequestBody(JSONObject().put("mPhoneNum", phoneNum).put("verifiCode", verifyCode).toString())
    val response = Repository.postRouter(requestBody)

    return if (response.code == 0) {
        val user = UserManager.userInfo.value
        user?.phoneNum = phoneNum
        UserManager.userInfo.refreshFromCurrentUser()
        // The success value is always true; a rejected change never yields false, only a failure.
        Result.success(true)
    } else {
        Result.failure(RuntimeException("修改手机号失败," + response.code + "::" + response.msg + "."))
    }


}
