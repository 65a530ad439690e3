/*
 * Runs MusicApi.sheetSongs in a new coroutine of the receiver scope and passes its Result straight
 * to callback.
 */
package core.common

import app.api.MusicApi
import com.belveza.box.bean.FindSongByMusicSheetId
import com.belveza.box.bean.MusicSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Asks for the sheet musicSheetId with its songs startNum to endNum, in this scope; the result goes to callback. */
fun CoroutineScope.requestMusicSheet(
    musicSheetId: String,
    startNum: String,
    endNum: String,
    picSize: String,
    callback: (Result<MusicSheet>) -> Unit
) {
    // The callback runs in that coroutine, on the scope's dispatcher; if the scope is already
    // cancelled, nothing runs.
    launch { callback(MusicApi.sheetSongs(FindSongByMusicSheetId(musicSheetId, startNum, endNum, picSize))) }
}
