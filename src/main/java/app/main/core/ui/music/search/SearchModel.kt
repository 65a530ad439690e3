package app.main.core.ui.music.search

/** The search screen's model; the screen keeps one but its lists live in MusicApi, which more screens change. */
class SearchModel
