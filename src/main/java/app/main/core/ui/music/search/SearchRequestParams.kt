package app.main.core.ui.music.search

/** The extra parameters of a search report (MusicApi.search); the search screen sets none. */
class SearchRequestParams
