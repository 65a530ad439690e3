/*
 * Response whose body lists Moisture entries under the moistureList field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Moisture

class GetMoistureListResponse : BaseResponse<GetMoistureListResponse.Body>() {

    class Body(val moistureList: List<Moisture>)

}
