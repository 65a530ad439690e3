/*
 * Types the reply body as a Body holding the target as a String.
 */
package com.belveza.box.http.response

/**
 * 获取用户目标
 */
class GetUserTargetResponse : BaseResponse<GetUserTargetResponse.Body>(){

    class Body(
        val target: String
    )
}
