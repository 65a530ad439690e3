/*
 * Each page number set through setPage and each list set on planIdDelete starts a fetch, and the
 * matching result then follows that fetch's LiveData. status starts at 2.
 */
package app.plan.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.Scheme

/**
 * Plan manage: the chosen tab (its view, and the status it asks for: 2 working, 1 not started, 3 done), the pages
 * of that tab's plans, and the drink numbers picked for deletion.
 */
class PlanManageViewModel : ViewModel() {
    @JvmField val plans = mutableListOf<Scheme.Plan>()
    @JvmField val planIds = mutableListOf<String?>()
    @JvmField var status = 2
    var view: View? = null

    private val page = MutableLiveData<Int>()
    fun setPage(page: Int) {
        this.page.value = page
    }
    /**
     * As with any switchMap, only the latest page's fetch is followed, and an earlier fetch that
     * is still pending is dropped.
     */
    val plansData = page.switchMap { ScheduleDayFetcher(this).apply(it) as LiveData<Result<Any?>> }

    val planIdDelete = MutableLiveData<List<String?>>()
    val deleteResult = planIdDelete.switchMap { DrinkNoFetcher.INSTANCE.apply(it) as LiveData<Result<Boolean>> }
}
