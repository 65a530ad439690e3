/*
 * Types the reply body directly as a list of Scheme, with no wrapper.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Scheme

class GetRecommendSchemeResponse : BaseResponse<List<Scheme>>()
