/*
 * Triggers an MQTT test through accountApi, passing uuid as id, key as tag and qos as times. The
 * reply's result is returned as a Result.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

suspend fun mqttTest(uuid: String, key: String, qos: Int): Result<Any?> {
    val response = suspendCoroutine<Any> { continuation ->
        Repository.accountApi.mqttTest(id = uuid, tag = key, times = qos).enqueue(ResultCallback12(continuation))
    } as ResultResponse
    // Code 0 alone means success, so a null result still succeeds. Code -1 from a transport
    // failure lands in the failure branch.
    return if (response.code == 0) {
        Result.success(response.result)
    } else {
        Result.failure(RuntimeException("测试MQTT失败,${response.code}::${response.msg}."))
    }
}

class MqttTestCoroutine(private val uuid: String, private val key: String, private val qos: Int) : suspend () -> Result<Any?> {
    override suspend fun invoke() = mqttTest(uuid, key, qos)
}
