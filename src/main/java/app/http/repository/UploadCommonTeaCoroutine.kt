/*
 * Saves the user's common tea list: the uid travels beside a JSON body, and the reply's code
 * becomes a Result.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import org.json.JSONObject
import kotlin.coroutines.suspendCoroutine

/**
 * Saves the user's common teas: teas is their codes joined by commas, in the user's order ("" for none). An empty
 * uid is sent when no user is signed in.
 */
suspend fun uploadCommonTea(teas: String): Result<Boolean> {
    val uid = UserManager.userInfo.value?.uid ?: ""
    // The codes string goes in unchanged as one value: teas "3,1" gives {"teaIds":"3,1"}, and ""
    // sends an empty string.
    val body = UserManager.toRequestBody(JSONObject().put("teaIds", teas).toString())
    val response = suspendCoroutine<ResultResponse> {
        Repository.settingApi.uploadUserTeaList(uid, body).enqueue(ResultCallback(it))
    }
    return if (response.code == 0) {
        Result.success(true)
    } else {
        Result.failure(RuntimeException("设置常用饮品失败,${response.code}::${response.msg}."))
    }
}

/**
 * Binds the string so the save runs with no arguments.
 */
class UploadCommonTeaCoroutine(private val teas: String) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = uploadCommonTea(teas)
}
