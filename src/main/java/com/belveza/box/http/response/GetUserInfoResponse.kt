/*
 * Types the user-info reply body directly as a User, with no wrapper.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.User

class GetUserInfoResponse : BaseResponse<User>()
