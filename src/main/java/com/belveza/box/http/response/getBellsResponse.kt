package com.belveza.box.http.response

import com.belveza.box.bean.Bell

/**
 * The bell list of GET /bells/get.
 */
class getBellsResponse : BaseResponse<List<Bell>>()
