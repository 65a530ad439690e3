/*
 * Loads the user's Q&A entries by suspending until the callback resumes with the reply, then maps
 * its code to a Result.
 */
package app.http.repository

import com.belveza.box.bean.Customize
import com.belveza.box.http.response.GetCustomizeResponse
import kotlin.coroutines.suspendCoroutine

/**
 * The signed-in user's device Q&A entries (an empty uid when no one is signed in). Code 0 is success; a
 * missing list counts as none.
 */
suspend fun getCustomizeList(): Result<List<Customize>> {
    // The uid is read when the call starts, so signing in later does not change this request.
    val uid = UserManager.userInfo.value?.uid ?: ""
    val response = suspendCoroutine<GetCustomizeResponse> {
        Repository.recommendApi.getCustomizeList(uid).enqueue(GetCustomizeCallback(it))
    }
    // Any code but 0 fails, whatever the result holds.
    return if (response.code == 0) {
        Result.success(response.result?.query_list ?: emptyList())
    } else {
        Result.failure(RuntimeException("获取定制问答失败,${response.code}::${response.msg}."))
    }
}

class GetCustomizeListCoroutine : suspend () -> Result<List<Customize>> {
    override suspend fun invoke() = getCustomizeList()
}
