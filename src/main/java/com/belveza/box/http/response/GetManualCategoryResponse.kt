/*
 * Response whose body lists Help entries under the category field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Help

class GetManualCategoryResponse: BaseResponse<GetManualCategoryResponse.Body>() {

    class Body(
        val category: List<Help>
    )
}
