/*
 * Types the reply body directly as a list of Tea, with no wrapper.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Tea

class GetTeaRecommendResponse : BaseResponse<List<Tea>>()
