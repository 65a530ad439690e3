/*
 * Types the reply body as a Body wrapping a list of Help entries in Qa.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Help

class GetQAListResponse : BaseResponse<GetQAListResponse.Body>() {

    class Body(
        val Qa: List<Help>
    )
}
