/*
 * Shared envelope for every response type below: an optional typed result plus a code, a success
 * flag and a message.
 */
package com.belveza.box.http.response

abstract class BaseResponse<T>(
    val result: T? = null,
    var code: Int = -1,
    val success: Boolean = false,
    var msg: String = "未知异常"
)
