/*
 * Types the reply body directly as a list of strings, with no wrapper.
 */
package com.belveza.box.http.response

class GetRecommendCategoryResponse : BaseResponse<List<String>>()
