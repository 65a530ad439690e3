/*
 * Setting pageTrigger to a page number runs PagedUserLoader for trendResult; loaded trends collect
 * in one list, reachable as trends and items.
 */
package app.mine.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations
import com.belveza.box.bean.Trend

class MyTrendViewModel : ViewModel() {

    val pageTrigger = MutableLiveData<Int>()
    val trendResult = Transformations.switchMap(pageTrigger, PagedUserLoader.INSTANCE)

    val trends: MutableList<Trend> = arrayListOf()

    /** The same list under the name MyTrendObserver reads. */
    @JvmField
    val items = trends
}
