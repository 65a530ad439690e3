/*
 * Hands the result of the user point request to a suspended coroutine as a GetUserPointResponse. A
 * converted body goes through as is. An error body is parsed as RouterResponse, with status
 * becoming code and error becoming msg. A transport failure becomes a response with code -1 and
 * the failure's message.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.GetUserPointResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPointCallback(
    private val callback: Continuation<GetUserPointResponse>
) : Callback<GetUserPointResponse> {

    override fun onResponse(
        call: Call<GetUserPointResponse>,
        response: Response<GetUserPointResponse>
    ) {
        // body() is non-null only for a 2xx response that produced a value; everything else,
        // including an empty 2xx, goes to the error-body path.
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
                    GetUserPointResponse::class.java.newInstance().apply {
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

    override fun onFailure(call: Call<GetUserPointResponse>, err: Throwable) {
        try {
            // Building the response reflectively needs a public no-argument constructor; if that
            // fails, the catch below turns the failure into an exception instead.
            callback.resume(
                GetUserPointResponse::class.java.newInstance().apply {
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
