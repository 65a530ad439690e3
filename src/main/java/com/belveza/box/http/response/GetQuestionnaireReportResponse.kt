/*
 * Types the reply body as a Body of two strings, constitution and expired.
 */
package com.belveza.box.http.response

class GetQuestionnaireReportResponse: BaseResponse<GetQuestionnaireReportResponse.Body>(){

    class Body(
        val constitution: String,
        val expired: String
    )
}
