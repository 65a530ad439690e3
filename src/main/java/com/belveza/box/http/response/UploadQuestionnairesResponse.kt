/*
 * Types the reply body as a Body of a finished flag and an id string.
 */
package com.belveza.box.http.response

/**
 * 问卷提交
 */
class UploadQuestionnairesResponse : BaseResponse<UploadQuestionnairesResponse.Body>() {
    class Body(
        val finished: Boolean,
        val id: String
    )
}
