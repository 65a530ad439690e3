/*
 * Response whose result maps each string key to a list of Improve entries.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Improve

class GetHealthyImproveResponse: BaseResponse<Map<String, List<Improve>>>()
