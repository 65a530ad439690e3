package app.calendar

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel

class CalendarHistoryViewModel : ViewModel() {
    @JvmField
    val selectedIds = mutableListOf<Any>()
    /** The same list: headers, each followed by its entries; the clear deletes every entry in it. */
    @JvmField
    val items = selectedIds
    val resultTrigger = MutableLiveData<Boolean>()
    /**
     * Each value set on a trigger starts a fresh load; the source does not hold cached data.
     */
    val calendarHistory = Transformations.switchMap(resultTrigger, SyncDeviceAction.instance)
    val clearTrigger = MutableLiveData<Boolean>()
    val clearResult = Transformations.switchMap(clearTrigger, SyncCalendarsAction(this))
}
