/*
 * Holds a plan screen's selection state and plan lists, plus four trigger LiveData values, each
 * fed through switchMap into a shared INSTANCE's apply. Setting a trigger reruns apply with the
 * new value and switches the exposed result to the LiveData that apply returns.
 */
package app.plan.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.Scheme

class PlanViewModel2 : ViewModel() {
    @JvmField var selectedPosition = 0
    @JvmField var selectedDate: String = ""

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    @JvmField val values: MutableMap<String, String> = LinkedHashMap()
    @JvmField val workingPlans = mutableListOf<Scheme.Plan>()
    @JvmField val preparePlans = mutableListOf<Scheme.Plan>()

    private val yearMonth = MutableLiveData<String>()
    fun setYearMonth(yearMonth: String) {
        this.yearMonth.value = yearMonth
    }
    val monthStatus = yearMonth.switchMap(YearMonthFetcher.INSTANCE::apply)

    val date = MutableLiveData<String>()
    val dateStatus = date.switchMap(DateFetcher.INSTANCE::apply)


    val page = MutableLiveData<Int>()
    val planList = page.switchMap(IntegerQuery.INSTANCE::apply)

    val scheduleTrigger = MutableLiveData<Boolean>()
    val schedule = scheduleTrigger.switchMap(ToggleStateMapper.INSTANCE::apply)
}
