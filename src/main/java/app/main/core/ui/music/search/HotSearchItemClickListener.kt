package app.main.core.ui.music.search

import com.belveza.box.ui.music.fragment.MusicSearchFragment

/** A tapped hot word is searched for, as a history word is. */
class HotSearchItemClickListener(fragment: MusicSearchFragment) : HistoryItemClickListener(fragment)
