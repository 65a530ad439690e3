package app.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class CalendarListViewModel : ViewModel() {
    val selectedIds = mutableListOf<Any>()
    val pageNum = MutableLiveData<Int>()

    val calendarList = Transformations.switchMap(pageNum, LoadMessagesAction.instance)

    fun requestPage(page: Int = 1, startTime: String = "", endTime: String = "", deviceId: String = "") {
        // Only the page is sent; startTime, endTime and deviceId are accepted but never used.
        pageNum.m(page)
    }
}
