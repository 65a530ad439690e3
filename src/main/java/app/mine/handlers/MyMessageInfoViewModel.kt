package app.mine.handlers

import androidx.lifecycle.ViewModel
import com.belveza.box.bean.AppMessage

class MyMessageInfoViewModel : ViewModel() {

    /**
     * Posting a page number here drives messageInfos.
     */
    val pageIndex = c.n.u<Int>()
    val messageInfos = c.h.b.f_2.f0(pageIndex, PagedRecordLoader(this))

    val messageId = c.n.u<String>()

    init {
        // The result isn't stored. Posting to messageId only runs MessageInfoLoader.
        c.h.b.f_2.f0(messageId, MessageInfoLoader(this))
    }

    val allReadTrigger = c.n.u<Boolean>()
    val allReadResult = c.h.b.f_2.f0(allReadTrigger, UserRecordFetcher)

    val weeklyReadTrigger = c.n.u<Boolean>()
    val weeklyReadResult = c.h.b.f_2.f0(weeklyReadTrigger, UserInfoFetcher)

    var page = 0

    val messages: MutableList<AppMessage.Info> = arrayListOf()

    fun loadPage(value: Int) {
        // Posting the same page twice is skipped, so observers don't fetch it again.
        if (pageIndex.d() != value) {
            pageIndex.m(value)
        }
    }
}
