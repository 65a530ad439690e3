/*
 * Pairs four Boolean triggers with results: each result is a switchMap over its trigger, so
 * posting to a trigger runs the matching fetcher's apply, and the result then follows the LiveData
 * that call returns.
 */
package app.mine.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

class MineViewModel : ViewModel() {

    val pointTrigger = MutableLiveData<Boolean>()
    val pointResult = pointTrigger.switchMap(UserSummaryFetcher.INSTANCE::apply)

    val messageStatusTrigger = MutableLiveData<Boolean>()
    val messageStatusResult = messageStatusTrigger.switchMap(UserStatsFetcher.INSTANCE::apply)

    val unreadTrigger = MutableLiveData<Boolean>()
    val unreadResult = unreadTrigger.switchMap(UserDetailFetcher.INSTANCE::apply)

    val reportTrigger = MutableLiveData<Boolean>()
    val reportResult = reportTrigger.switchMap(ConfigFetcher.INSTANCE::apply)
}
