/*
 * Types the by-id reply body as a Body whose record_list holds a single Questionnaire, not a list.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Questionnaire

class GetQuestionnaireReportByIdResponse : BaseResponse<GetQuestionnaireReportByIdResponse.Body>() {

    class Body(
        val record_list: Questionnaire
    )
}
