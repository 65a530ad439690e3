/*
 * Response whose result maps string keys to untyped values, with no body.
 */
package com.belveza.box.http.response

class GetMoistureStatisticResponse: BaseResponse<Map<String, Any>>()
