/*
 * Types the history reply body as a Body whose record_list is a list of Questionnaire.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Questionnaire

class GetQuestionnaireHistoryReportResponse : BaseResponse<GetQuestionnaireHistoryReportResponse.Body>() {

    class Body(
        val record_list: List<Questionnaire>
    )
}
