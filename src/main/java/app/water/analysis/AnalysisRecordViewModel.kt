/*
 * Keeps the analysis record list and its paging. requestPage stores a page number in pageTrigger,
 * and pageResult then switches to IntegerMapper's LiveData for that number.
 */
package app.water.analysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Moisture

class AnalysisRecordViewModel : ViewModel() {
    var currentPage: Int = 0
    val moistureList: MutableList<Moisture> = ArrayList()
    /**
     * records is the same list object as moistureList, so a change made through either name shows
     * in both.
     */
    @JvmField
    val records: MutableList<Moisture> = moistureList

    private val pageTrigger: MutableLiveData<Int> = MutableLiveData()
    val pageResult: LiveData<Result<List<Moisture>>> =
        Transformations.switchMap(pageTrigger) { IntegerMapper().apply(it) }

    fun requestPage(pageNum: Int) {
        // setValue must be called on the main thread.
        pageTrigger.value = pageNum
    }
}
