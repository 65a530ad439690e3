/*
 * Response whose body lists Message entries under the data field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Message

class GetMessagesResponse: BaseResponse<GetMessagesResponse.Body>() {

    class Body(
        val data: List<Message>
    )
}
