/*
 * Types the reply body as a Body of two string lists, answers and questions.
 */
package com.belveza.box.http.response

class GetQuestionnairesResponse : BaseResponse<GetQuestionnairesResponse.Body>() {

    class Body(
        val answers: List<String>,
        val questions: List<String>
    )
}
