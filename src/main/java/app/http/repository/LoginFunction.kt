package app.http.repository

import retrofit2.await
import app.util3.AnalyticsTracker
import app.util3.GsonProvider
/**
 * On success, stores the user and saves its JSON for analytics; the password goes as a separate
 * argument, not in the JSON body.
 */
suspend fun login(phoneNum: String, password: String): Result<Boolean> =
    Repository.userApi.login(
        password,
        UserManager.toRequestBody(
            "{" +
                    "\"mPhoneNum\":\"$phoneNum\"" +
                    "}"
        )
    ).await().let { r ->
        val result = r.result
        if (r.code == 0 && result != null) {
            // The phone number is set before storing so the saved user carries the number used to
            // log in; the user is posted, as this runs off the main thread.
            result.phoneNum = phoneNum
            UserManager.userInfo.postValue(result)
            GsonProvider.getGson().toJson(result).let { s ->
                AnalyticsTracker.saveLoginUser(s)
            }
            Result.success(true)
        } else {
            Result.failure(RuntimeException("登录失败," +
                    "${r.code}::${r.msg}.")
            )
        }
    }

class LoginFunction(private val phoneNum: String, private val password: String) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = login(phoneNum, password)
}
