package app.http.repository

import app.util3.AnalyticsTracker
import app.util3.GsonProvider
/**
 * On success, stores the user and saves its JSON for analytics; the password goes as a separate
 * argument, not in the JSON body.
 */
suspend fun login(phoneNum: String, password: String): Result<Boolean> =
    Repository.userApi.login(
        password,
        UserSession.createJsonBody(
            "{" +
                    "\"mPhoneNum\":\"$phoneNum\"" +
                    "}"
        )
    ).await().let { r ->
        val result = r.result
        if (r.code == 0 && result != null) {
            // The phone number is set before storing so the saved user carries the number used to
            // log in.
            result.phoneNum = phoneNum
            UserSession.user.value = result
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
