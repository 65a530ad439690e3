/*
 * Fetches the unread-message flag for a uid, returning the result on success or a RuntimeException
 * carrying code and msg.
 */
package app.http.repository

suspend fun getUserMessageStatus(uid: String) = Repository.accountApi.getUserMessageStatus(uid).execute(
    successTransform = {
        it.result
    },
    failureTransform = {
        RuntimeException("获取所有未读消息状态失败,${code}::${msg}.")
    }
)

class UserMessageStatusCoroutine(private val uid: String) : suspend () -> Result<Boolean?> {
    override suspend fun invoke() = getUserMessageStatus(uid)
}
