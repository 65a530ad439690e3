package app.calendar

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel

class CalendarListViewModel : ViewModel() {
    val selectedIds = mutableListOf<Any>()
    /** The list the adapter shows and the observer fills: headers, each followed by its entries. */
    val calendars: List<Any> get() = selectedIds
    @JvmField
    val items = selectedIds
    val pageNum = MutableLiveData<Int>()

    val calendarList = Transformations.switchMap(pageNum, LoadMessagesAction.instance)

    fun requestPage(page: Int = 1, startTime: String = "", endTime: String = "", deviceId: String = "") {
        // Only the page is sent; startTime, endTime and deviceId are accepted but never used.
        pageNum.value = page
    }
}
