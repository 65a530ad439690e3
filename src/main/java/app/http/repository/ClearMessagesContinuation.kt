/*
 * Clears messages up to the given id for the current user and turns the response into a Result.
 * Only code 0 counts as success, and the result then carries no data beyond true. The wrapper
 * class binds the message id into a suspend lambda.
 */
package app.http.repository

import com.belveza.box.http.response.ResultResponse
import kotlin.coroutines.suspendCoroutine

suspend fun Repository.clearMessages(messageId: String): Result<Boolean>{
	val user = UserManager.userInfo.value
	val result = suspendCoroutine<ResultResponse> { continuation ->
		deviceMessageApi.clearMessages(
			user?.uid ?: "",
			messageId
		)
			.enqueue(ResultCallback4(continuation))
	}
	return if(result.code == 0){
		Result.success(true)
	}else{
		Result.failure(
			RuntimeException("清空消息状态失败," + result.code + "::" + result.msg + ".")
		)
	}
}

class ClearMessagesContinuation(private val messageId: String, continuation: Any? = null) : suspend () -> Result<Boolean> {
    override suspend fun invoke() = Repository.clearMessages(messageId)
}
