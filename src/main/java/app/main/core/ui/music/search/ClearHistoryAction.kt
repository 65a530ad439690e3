/*
 * A stateless action shared as one instance; the private constructor keeps callers to that
 * instance.
 */
package app.main.core.ui.music.search

import app.api.MusicApi

/** Clears the user's search history (the clear dialog's confirm). */
class ClearHistoryAction private constructor() : () -> Unit {
    override fun invoke() {
        MusicApi.clearSearchHistory()
    }

    companion object {
        val instance = ClearHistoryAction()
    }
}
