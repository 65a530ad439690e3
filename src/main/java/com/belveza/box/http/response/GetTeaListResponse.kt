/*
 * Types the reply body as a Body wrapping a list of Tea in baikeList.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Tea

class GetTeaListResponse : BaseResponse<GetTeaListResponse.Body>() {
    class Body(
        val baikeList: List<Tea>
    )
}
