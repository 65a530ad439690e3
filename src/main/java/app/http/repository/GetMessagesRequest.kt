package app.http.repository

/**
 * ## 获取消息列表
 */
suspend fun getMessages(searchKey: String, page: Int, pageCount: Int, type: Int): Result<Any?> {

    val user = UserManager.userSession.value

    val uid = user?.uid ?: ""

    // A missing user sends an empty uid; the trailing 1 is passed through unchanged.
    val response = Repository.deviceMessageApi.getMessages(uid, searchKey, page, pageCount, type, 1).await()

    // Code 0 with a null result is still treated as failure.
    if (response.code == 0 && response.result != null) {
        return Result.success(response.result.data)
    } else {
        return Result.failure(RuntimeException("获取消息列表失败," +
                response.code + "::" + response.msg + "."))
    }

}
