/*
 * Types the reply body directly as a map from String keys to Int values.
 */
package com.belveza.box.http.response

class GetWaterStatisticResponse : BaseResponse<Map<String, Int>>()
