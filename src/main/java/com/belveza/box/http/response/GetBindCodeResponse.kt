/*
 * Response whose body holds a single bindValidateCode string and nothing else.
 */
package com.belveza.box.http.response

class GetBindCodeResponse: BaseResponse<GetBindCodeResponse.Body>(){

    class Body(
        val bindValidateCode: String
    )
}
