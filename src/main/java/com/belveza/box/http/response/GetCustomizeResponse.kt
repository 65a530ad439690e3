/*
 * Customize response; its body holds the Customize entries under query_list.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Customize

class GetCustomizeResponse: BaseResponse<GetCustomizeResponse.Body>() {

    class Body(
        val query_list: List<Customize>
    )
}
