/*
 * Types the reply body directly as a single String, with no wrapper.
 */
package com.belveza.box.http.response

class GetUserPointResponse: BaseResponse<String>()
