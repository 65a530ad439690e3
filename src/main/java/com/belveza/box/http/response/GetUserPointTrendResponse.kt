/*
 * Types the reply body directly as a list of Trend entries.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Trend

class GetUserPointTrendResponse: BaseResponse<List<Trend>>()
