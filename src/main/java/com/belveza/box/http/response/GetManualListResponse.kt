/*
 * Response whose body lists plain strings under the imgs field.
 */
package com.belveza.box.http.response

class GetManualListResponse: BaseResponse<GetManualListResponse.Body>() {

    class Body(
        val imgs: List<String>
    )
}
