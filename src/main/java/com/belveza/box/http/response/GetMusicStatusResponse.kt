/*
 * Response whose result is a single MusicStatus, with no wrapping body.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.MusicStatus

class GetMusicStatusResponse : BaseResponse<MusicStatus>()
