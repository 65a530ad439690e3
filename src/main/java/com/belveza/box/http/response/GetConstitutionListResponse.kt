/*
 * Response whose body holds exactly one Help value, under the feature field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Help

class GetConstitutionListResponse : BaseResponse<GetConstitutionListResponse.Body>() {

    class Body(val feature: Help)

}
