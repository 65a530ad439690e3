package app.mine.handlers

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {

    /**
     * Each trigger drives only the result declared beside it. Posting to a trigger starts that
     * fetch again.
     */
    val pointTrigger = c.n.u<Boolean>()
    val pointResult = c.h.b.f_2.f0(pointTrigger, UserSummaryFetcher)

    val messageStatusTrigger = c.n.u<Boolean>()
    val messageStatusResult = c.h.b.f_2.f0(messageStatusTrigger, UserStatsFetcher)

    val unreadTrigger = c.n.u<Boolean>()
    val unreadResult = c.h.b.f_2.f0(unreadTrigger, UserDetailFetcher)

    val reportTrigger = c.n.u<Boolean>()
    val reportResult = c.h.b.f_2.f0(reportTrigger, ConfigFetcher)
}
