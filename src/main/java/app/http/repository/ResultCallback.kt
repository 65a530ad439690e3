/*
 * Connects a Retrofit callback for ResultResponse requests to a suspended coroutine, giving it the
 * body when one was parsed. Without a body, the error JSON is deserialized as RouterResponse, and
 * its status and error fill a newly created ResultResponse. A network failure fills one with code
 * -1 and the throwable's message.
 */
package app.http.repository

import app.util3.GsonProvider
import com.belveza.box.http.response.ResultResponse
import com.belveza.box.http.response.RouterResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback(
    private val callback: Continuation<ResultResponse>
) : Callback<ResultResponse> {

    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        response.body()?.apply {
            //如果数据成功返回
            callback.resume(this)
        } ?: kotlin.run {
            //反序列化元数据
            try {
                // errorBody().string() consumes the body stream, so it is read only once here; a
                // null error body or unparseable JSON ends in the catch, which resumes with a
                // RuntimeException.
                val rr =
                    GsonProvider.getGson().fromJson(
                        response.errorBody()?.string() ?: throw RuntimeException("响应为空"),
                        RouterResponse::class.java
                    )
                callback.resume(
                    //获取body对象
                    ResultResponse::class.java.newInstance().apply {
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

    override fun onFailure(call: Call<ResultResponse>, err: Throwable) {
        try {
            callback.resume(
                ResultResponse::class.java.newInstance().apply {
                    code = -1
                    msg = "${err.message}"
                }
            )
            //自己持有状态码及消息
        } catch (e: Exception) {
            // Only a failed reflective construction is wrapped with a combined message; any other
            // error resumes with the original network throwable.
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
