/*
 * Builds a JSON request for cup use counts between two days, sends it through the account API, and
 * suspends until CupStatisticCallback resumes with the parsed response. The response is then
 * turned into a Result. CupUseStatisticCoroutine wraps the same call as a no-argument suspend
 * function object.
 */
package app.http.repository

import com.belveza.box.http.response.GetCupUseStatisticResponse
import kotlin.coroutines.suspendCoroutine

/**
 * @Description 获取水杯的使用统计次数
 * @param startDay 开始时间
 * @param endDay 结束时间
 */
suspend fun getCupUseStatistic(startDay: String, endDay: String): Result<Any?> {
  // The JSON is assembled by hand; for example, with startDay S, endDay E and uid u it yields
  // {"startDay":"S","endDay":"E","uid":"u"}.
  val requestBody = UserManager.toRequestBody(StringBuilder("{\"startDay\":\"")
      .append(startDay).append("\",\"endDay\":\"").append(endDay).append("\",\"uid\":\"")
      .append(UserManager.userInfo.value?.uid ?: "").append("\"}").toString())
  suspendCoroutine<GetCupUseStatisticResponse> {
    Repository.accountApi.getCupUseStatistic(requestBody).enqueue(CupStatisticCallback(it))
  }.apply {
    // The return inside the inline apply leaves the whole function. Code 0 succeeds even when
    // result is null; any other code fails, for example code 5 with msg "bad" gives the prefix
    // followed by "5::bad.".
    return if (code == 0) {
      Result.success(result)
    } else {
      Result.failure(RuntimeException(StringBuilder("获取水杯使用次数统计失败,")
          .append(code).append("::").append(msg).append('.').toString()))
    }
  }
}

class CupUseStatisticCoroutine(private val startDay: String, private val endDay: String) : suspend () -> Result<Any?> {
    /** The form the Java callers use: (startDay, endDay, continuation). */
    constructor(startDay: String, endDay: String, continuation: Any?) : this(startDay, endDay)

    override suspend fun invoke() = getCupUseStatistic(startDay, endDay)
}
