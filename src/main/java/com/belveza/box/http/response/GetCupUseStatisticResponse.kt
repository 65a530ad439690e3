/*
 * Response whose result is a flat map from string keys to Int values.
 */
package com.belveza.box.http.response

class GetCupUseStatisticResponse: BaseResponse<Map<String, Int>>()
