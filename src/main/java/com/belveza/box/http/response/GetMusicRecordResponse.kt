/*
 * Response whose body lists Music entries under the playList field.
 */
package com.belveza.box.http.response

import com.belveza.box.bean.Music

class GetMusicRecordResponse : BaseResponse<GetMusicRecordResponse.Body>() {

    class Body(val playList: List<Music>)
}
