/*
 * Types the newest-report reply body; every Body field has a default, so flags start false and the
 * Moisture and Questionnaire objects start null.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Moisture
import com.belveza.box.bean.Questionnaire

class GetNewestReportResponse: BaseResponse<GetNewestReportResponse.Body>() {
    class Body(
        val moistureIn7: Boolean = false,
        val moisture: Moisture? = null,
        val constitutionIn15: Boolean = false,
        val constitution: Questionnaire? = null
    )
}
