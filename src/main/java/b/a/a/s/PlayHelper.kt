package b.a.a.s

import com.belveza.box.ui.music.MusicPlayActivity

/** A helper the player holds for its activity; the player calls nothing on it. */
class PlayHelper(val activity: MusicPlayActivity)
