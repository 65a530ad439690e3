/*
 * Turns the Retrofit callback for the monthly plan status request into a resumption of the waiting
 * coroutine. Responses with a body resume it directly. HTTP errors without a body are rebuilt from
 * the error JSON, read as RouterResponse, by copying status into code and error into msg. Network
 * failures resume with a new response whose code is -1.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetPlanStatusByMonthResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlanStatusByMonthCallback(
    private val callback: Continuation<GetPlanStatusByMonthResponse>
) : Callback<GetPlanStatusByMonthResponse> {

    override fun onResponse(
        call: Call<GetPlanStatusByMonthResponse>,
        response: Response<GetPlanStatusByMonthResponse>
    ) {
        response.body()?.apply {
            //如果数据成功返回
            callback.resume(this)
        } ?: kotlin.run {
            //反序列化元数据
            try {
                val rr =
                    GsonProvider.getGson().fromJson(
                        response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                        RouterResponse::class.java
                    )
                callback.resume(
                    //获取body对象
                    GetPlanStatusByMonthResponse::class.java.newInstance().apply {
                        // An error body with status 500, for example, yields a response whose code
                        // is 500, distinct from the -1 used for transport failures.
                        code = rr.status
                        msg = rr.error
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                callback.resumeWithException(RuntimeException("未知异常,${e.message}"))
            }
        }
    }

    override fun onFailure(call: Call<GetPlanStatusByMonthResponse>, err: Throwable) {
        try {
            // The failure is delivered as a normal resume rather than an exception, so the caller
            // reads code -1 and the throwable's message instead of catching anything.
            callback.resume(
                GetPlanStatusByMonthResponse::class.java.newInstance().apply {
                    code = -1
                    msg = "${err.message}"
                }
            )
            //自己持有状态码及消息
        } catch (e: Exception) {
            e.printStackTrace()
            //此步骤只是为了通知出错了, 所以只要传错误了, 那么就可以做后续处理了
            when (e) {//收拢其余异常
                is InstantiationException,
                is IllegalAccessException ->
                    callback.resumeWithException(Throwable(
                        "${err.message},${e.message}"
                        , err
                    ))
                else ->
                    callback.resumeWithException(err)
            }
        }
    }

}
