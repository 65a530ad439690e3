/*
 * Types the reply body directly as a list of AppMessage entries.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.AppMessage

class GetUserMessageResponse: BaseResponse<List<AppMessage>>()
