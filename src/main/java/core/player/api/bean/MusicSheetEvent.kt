package core.player.api.bean

/** A sheet chosen to be shown (posted sticky for MusicListFragment). */
data class MusicSheetEvent(val musicSheetId: String)
