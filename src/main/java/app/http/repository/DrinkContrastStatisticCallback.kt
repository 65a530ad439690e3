/*
 * Bridges the Retrofit callback of the drink contrast statistics request into a coroutine
 * continuation. A parsed body resumes the caller unchanged. Otherwise the error body is read as a
 * RouterResponse and its status and error are copied into a new response object. A transport
 * failure resumes with a new response carrying code -1 and the failure message.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetDrinkContrastStatisticResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DrinkContrastStatisticCallback(
    private val callback: Continuation<GetDrinkContrastStatisticResponse>
) : Callback<GetDrinkContrastStatisticResponse> {

    override fun onResponse(
        call: Call<GetDrinkContrastStatisticResponse>,
        response: Response<GetDrinkContrastStatisticResponse>
    ) {
        response.body()?.apply {
            //如果数据成功返回
            callback.resume(this)
        } ?: kotlin.run {
            //反序列化元数据
            try {
                // A missing error body throws here, and the catch below reports it, like a Gson
                // parse error, as a RuntimeException on the continuation.
                val rr =
                    GsonProvider.getGson().fromJson(
                        response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                        RouterResponse::class.java
                    )
                callback.resume(
                    //获取body对象
                    GetDrinkContrastStatisticResponse::class.java.newInstance().apply {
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

    override fun onFailure(call: Call<GetDrinkContrastStatisticResponse>, err: Throwable) {
        try {
            callback.resume(
                GetDrinkContrastStatisticResponse::class.java.newInstance().apply {
                    code = -1
                    msg = "${err.message}"
                }
            )
            //自己持有状态码及消息
        } catch (e: Exception) {
            // Class.newInstance needs an accessible no-argument constructor. When that reflection
            // fails, the caller gets an exception with both messages and the network error as its
            // cause; for any other error it gets the original network error.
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
