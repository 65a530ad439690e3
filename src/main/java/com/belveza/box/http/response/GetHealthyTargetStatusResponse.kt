/*
 * Response whose body carries a single finished flag and nothing else.
 */
package com.belveza.box.http.response

class GetHealthyTargetStatusResponse: BaseResponse<GetHealthyTargetStatusResponse.Body>() {

    class Body(
        val finished: Boolean
    )
}
