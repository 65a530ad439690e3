/*
 * Drives the message detail screen: setting pageIndex runs PagedRecordLoader for messageInfos, and
 * setting messageId runs MessageInfoLoader. The two Boolean triggers feed the read-all and
 * weekly-read results, and loaded rows collect in messages.
 */
package app.mine.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations
import com.belveza.box.bean.AppMessage

class MyMessageInfoViewModel : ViewModel() {

    val pageIndex = MutableLiveData<Int>()
    val messageInfos = Transformations.switchMap(pageIndex, PagedRecordLoader(this))

    val messageId = MutableLiveData<String>()

    init {
        // The empty forever-observer keeps this mapping active even when no screen observes it;
        // its result is never read.
        Transformations.switchMap(messageId, MessageInfoLoader(this)).observeForever { }
    }

    val allReadTrigger = MutableLiveData<Boolean>()
    val allReadResult = Transformations.switchMap(allReadTrigger, UserRecordFetcher.INSTANCE)

    val weeklyReadTrigger = MutableLiveData<Boolean>()
    val weeklyReadResult = Transformations.switchMap(weeklyReadTrigger, UserInfoFetcher.INSTANCE)

    @JvmField
    var page = 0

    /** The message type the screen shows (0 app notices, 1 weekly reports): the loaders and the navigator read it as page. */
    var type: Int
        get() = page
        set(value) {
            page = value
        }

    @JvmField
    val messages: MutableList<AppMessage.Info> = arrayListOf()

    fun loadPage(value: Int) {
        // A request for the current page is ignored: after loadPage(2), a second loadPage(2)
        // leaves pageIndex untouched.
        if (pageIndex.value != value) {
            pageIndex.value = value
        }
    }
}
