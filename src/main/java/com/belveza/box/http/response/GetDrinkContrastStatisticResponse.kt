/*
 * Response whose body carries two maps: thermodynamicValue of untyped values and yScale of
 * strings.
 */
package com.belveza.box.http.response

class GetDrinkContrastStatisticResponse: BaseResponse<GetDrinkContrastStatisticResponse.Body>() {

    class Body(
        val thermodynamicValue: Map<String, Any>,
        val yScale: Map<String, String>
    )
}
