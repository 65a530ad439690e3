/*
 * Types the upload reply body as a Body whose errors list holds Customize entries.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Customize

class UploadCustomizeResponse : BaseResponse<UploadCustomizeResponse.Body>() {
    class Body(
        val errors: List<Customize>
    )
}
