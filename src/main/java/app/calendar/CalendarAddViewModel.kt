/*
 * Holds the calendar being edited and its optional date range. It turns three Boolean trigger
 * LiveData into result LiveData through switchMap, so setting a trigger's value runs the paired
 * function.
 */
package app.calendar

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Calendar
import java.util.Date

class CalendarAddViewModel : ViewModel() {
    @JvmField
    var startDate: Date? = null
    @JvmField
    var endDate: Date? = null
    @JvmField
    var calendar: Calendar = Calendar()
    val addTrigger = MutableLiveData<Boolean>()
    val updateTrigger = MutableLiveData<Boolean>()
    val deleteTrigger = MutableLiveData<Boolean>()
    val addResult = Transformations.switchMap(addTrigger, CalendarUpdateFunction(this))
    val updateResult = Transformations.switchMap(updateTrigger, CalendarAddFunction(this))
    val deleteResult = Transformations.switchMap(deleteTrigger, CalendarDeleteFunction(this))
}
