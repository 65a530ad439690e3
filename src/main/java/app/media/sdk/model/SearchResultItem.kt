package app.media.sdk.model

/** A song a music search found. */
data class SearchResultItem(
    val musicId: String = "",
    val musicName: String = "",
    val singerName: String = "",
    val picUrl: String = ""
)
