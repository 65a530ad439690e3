package app.media.sdk.model

/** A music search's presentation options; the search screen sets none. */
class SearchConfig
