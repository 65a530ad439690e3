/*
 * Types the reply body as a single String, with no wrapper class.
 */
package com.belveza.box.http.response

class StringResultResponse : BaseResponse<String>()
