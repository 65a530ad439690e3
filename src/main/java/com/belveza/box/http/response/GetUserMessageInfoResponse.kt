/*
 * Types the reply body directly as a list of AppMessage.Info entries.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.AppMessage

class GetUserMessageInfoResponse: BaseResponse<List<AppMessage.Info>>()
