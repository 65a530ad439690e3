/*
 * Response whose body lists Improve.Recommend entries under the recommendList field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Improve

class GetHealthyRecommendResponse: BaseResponse<GetHealthyRecommendResponse.Body>() {

    class Body(
        val recommendList: List<Improve.Recommend>
    )
}
