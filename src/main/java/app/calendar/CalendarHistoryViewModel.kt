package app.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class CalendarHistoryViewModel : ViewModel() {
    val selectedIds = mutableListOf<Any>()
    val resultTrigger = MutableLiveData<Boolean>()
    /**
     * Each value set on a trigger starts a fresh load; the source does not hold cached data.
     */
    val calendarHistory = Transformations.switchMap(resultTrigger, SyncDeviceAction.instance)
    val clearTrigger = MutableLiveData<Boolean>()
    val clearResult = Transformations.switchMap(clearTrigger, SyncCalendarsAction(this))
}
