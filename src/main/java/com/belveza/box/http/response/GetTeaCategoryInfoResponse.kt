/*
 * Types the reply body directly as a list of Tea.Alphabet, with no wrapper.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Tea

class GetTeaCategoryInfoResponse : BaseResponse<List<Tea.Alphabet>>()
