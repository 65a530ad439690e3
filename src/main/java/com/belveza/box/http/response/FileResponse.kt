/*
 * Response carrying one File as its result, with no wrapping body.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.File

class FileResponse: BaseResponse<File>()
