/*
 * Immutable song-search parameters whose defaults request page 1 with 15 items; callers override
 * single fields through named arguments or copy().
 */
package com.belveza.box.bean

import b.j.a.c.n

data class SearchSongsForVoiceBoxWeb(
    val text: String = "",
    val pageIndex: Int = 1,
    val pageSize: Int = 15,
    val searchType: Int = 2,
    val sort: Int = 1,
    val issemantic: Int = 1,
    val isCorrect: Int = 1,
    val isCopyright: Int = 0,
    val expire: String = "000000",
    val sortType: Int = 1,
    val contentFilter: String = "00",
    val matchType: Int = 0,
    val searchRange: n? = null
)
