/*
 * Response whose result is a map from string keys to untyped values.
 */
package com.belveza.box.http.response

class GetDrinkTimeStatisticResponse: BaseResponse<Map<String, Any>>()
