/*
 * Response whose body lists Improve entries under the teaHealthbaseList field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Improve

class GetHealthyCareResponse: BaseResponse<GetHealthyCareResponse.Body>() {

    class Body(
        val teaHealthbaseList: List<Improve>
    )
}
