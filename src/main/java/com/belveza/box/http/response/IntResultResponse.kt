/*
 * Types the reply body as a single Int, with no wrapper class.
 */
package com.belveza.box.http.response

class IntResultResponse : BaseResponse<Int>()
