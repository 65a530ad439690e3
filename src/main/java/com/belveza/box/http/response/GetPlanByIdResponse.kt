/*
 * Types the reply body directly as a Scheme.PlanInfo, with no wrapper class.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Scheme

class GetPlanByIdResponse : BaseResponse<Scheme.PlanInfo>()
