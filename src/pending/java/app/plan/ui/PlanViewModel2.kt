package app.plan.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Scheme

/**
 * The list, map and position fields are plain state kept across configuration changes; they are
 * not observable, so changing them notifies nobody.
 */
class PlanViewModel2 : ViewModel() {
    var selectedPosition = 0
    var selectedDate: String = ""

    /**
     * LinkedHashMap keeps entries in insertion order, so iteration follows the order values were
     * put.
     */
    val values: MutableMap<String, String> = LinkedHashMap()
    val workingPlans = mutableListOf<Scheme.Plan>()
    val preparePlans = mutableListOf<Scheme.Plan>()

    private val yearMonth = MutableLiveData<String>()
    fun setYearMonth(yearMonth: String) {
        this.yearMonth.value = yearMonth
    }
    /**
     * Each new yearMonth value runs the fetcher again; monthStatus emits nothing until
     * setYearMonth is first called.
     */
    val monthStatus = Transformations.switchMap(yearMonth, YearMonthFetcher())

    val date = MutableLiveData<String>()
    val dateStatus = Transformations.switchMap(date, DateFetcher())


    val page = MutableLiveData<Int>()
    /**
     * Posting a page number starts a new list fetch; the previous source is dropped by switchMap.
     */
    val planList = Transformations.switchMap(page, PlanListFetcher())

    val scheduleTrigger = MutableLiveData<Boolean>()
    val schedule = Transformations.switchMap(scheduleTrigger, ScheduleFetcher())
}
