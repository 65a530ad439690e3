/*
 * Response whose result is a single Boolean, left null until filled in.
 */
package com.belveza.box.http.response

class BooleanResultResponse: BaseResponse<Boolean>()
