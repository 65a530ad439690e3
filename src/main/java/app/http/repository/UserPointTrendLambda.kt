/*
 * Fetches one page of point history through the shared execute helper, keeping only the reply's
 * result.
 */
package app.http.repository

/** One page of the user's point history, newest first (GET /user/point/list/{uid}). */
suspend fun getUserPointTrend(uid: String, page: Int, pageSize: Int) =
    Repository.accountApi.getUserPointTrend(uid, page, pageSize).execute(
        successTransform = { it.result },
        failureTransform = { RuntimeException("获取积分趋势失败,${code}::${msg}.") }
    )

class UserPointTrendLambda(private val uid: String, private val page: Int, private val pageSize: Int) :
    suspend () -> Result<Any?> {
    // Binds uid and paging so the fetch runs with no arguments.
    override suspend fun invoke(): Result<Any?> = getUserPointTrend(uid, page, pageSize)
}
