/*
 * Types the reply body directly as a list of Tea.Category, with no wrapper.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Tea

class GetTeaCategoryResponse : BaseResponse<List<Tea.Category>>()
