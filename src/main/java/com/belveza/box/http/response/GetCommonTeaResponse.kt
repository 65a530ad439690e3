/*
 * Tea response whose body splits entries into two lists: user_list and sys_list.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Tea

class GetCommonTeaResponse: BaseResponse<GetCommonTeaResponse.Body>() {

    class Body(
        val user_list: List<Tea>,
        val sys_list: List<Tea>
    )
}
