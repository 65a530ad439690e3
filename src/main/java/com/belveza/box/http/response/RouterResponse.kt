package com.belveza.box.http.response

/**
 * 路由异常
 */
class RouterResponse(
    val timestamp: String = "",
    val status: Int = -1,
    val error: String = "未知异常",
    val message: String = "",
    val path: String = ""
)
