package com.belveza.box.http.response

/**
 * 通用请求结果
 */
class ResultResponse : BaseResponse<Any>()
