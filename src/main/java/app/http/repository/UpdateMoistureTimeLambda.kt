/*
 * Saves the user's moisture test time and switch by building a JSON body by hand and suspending
 * until the callback answers.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import org.json.JSONObject
import kotlin.coroutines.suspendCoroutine

/**
 * @Description 更新用户的水分测试时间
 * @param moisture 测试时间 (H:mm)
 * @param moistureSwitch 测试开关 (true 提交 1，false 提交 0)
 */
class UpdateMoistureTimeLambda(private val moisture: String, private val moistureSwitch: Boolean) : suspend () -> Result<Boolean> {
    override suspend fun invoke(): Result<Boolean> {
        val uid = UserManager.userInfo.value?.uid ?: ""
        // JSONObject.quote escapes and quotes the two strings, so a quote inside them keeps the
        // JSON valid; the switch goes as the string "1" or "0", so ("7:30", true) gives
        // "moisture":"7:30","moistureSwitch":"1".
        val body = UserManager.toRequestBody("""{"uid":${JSONObject.quote(uid)},"moisture":${JSONObject.quote(moisture)},"moistureSwitch":"${if (moistureSwitch) 1 else 0}"}""")
        val response = suspendCoroutine<ResultResponse> {
            Repository.deviceApi.updateMoisture(body).enqueue(ResultCallback(it))
        }
        return if (response.code == 0) Result.success(true)
        else Result.failure(RuntimeException("保存水分测试时间失败,${response.code}::${response.msg}."))
    }
}
