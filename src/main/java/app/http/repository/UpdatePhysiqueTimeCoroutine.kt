/*
 * Sends the user's constitution type, its day and an on/off flag to the tea API as a hand-built
 * JSON body, then waits for ResultCallback2 to resume the coroutine. The outcome is reduced to
 * success(true) or a failure carrying code and msg. UpdatePhysiqueTimeCoroutine wraps the call for
 * callers needing a suspend function object.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

/**
 * @Description 更新用户的体质
 * @param constitutionDay 体质日期
* @param constitution    体质类型
* @param  constitutionSwitch 体质开关(true 提交 1，false 提交 0)
 */
suspend fun updatePhysiqueTime(constitutionDay:String,constitution:String,constitutionSwitch:Boolean)
: Result<Any?> {
  // The key is spelled constitutionday in lower case, and the switch is sent as a quoted string:
  // true gives "constitutionSwitch":"1", false gives "0".
  val requestBody = UserManager.toRequestBody(StringBuilder(
      "{\"uid\":\"").append(UserManager.userInfo.value?.uid ?: "").append("\",")
      .append("\"constitutionday\":\"").append(constitutionDay)
      .append("\",\"constitution\":\"")
      .append(constitution).append("\",\"constitutionSwitch\":\"")
      .append(if (constitutionSwitch) 1 else 0).append("\"}").toString())
  
  suspendCoroutine<ResultResponse> {
    Repository.teaApi.updatePhysiqueTime(requestBody).enqueue(ResultCallback2(it))
  }.apply {
    // The response's result value is only checked for null and then discarded.
    return if (code == 0 && result != null)
      Result.success(true)
    else Result.failure(
      RuntimeException(StringBuilder("获取喝水时间数据失败,")
          .append(code).append("::").append(msg).append('.').toString()))
    
  }
}

class UpdatePhysiqueTimeCoroutine(private val constitutionDay: String, private val constitution: String, private val constitutionSwitch: Boolean, continuation: Any? = null) : suspend () -> Result<Any?> {
    override suspend fun invoke() = updatePhysiqueTime(constitutionDay, constitution, constitutionSwitch)
}
