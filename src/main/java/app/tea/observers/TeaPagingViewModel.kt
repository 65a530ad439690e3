package app.tea.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations

/**
 * 名称：TeaPagingViewModel
 */
class TeaPagingViewModel : ViewModel() {

    /**
     * Page numbering starts at 1.
     */
    @JvmField
    var page = 1

    val pageTrigger = MutableLiveData<Int>()
    val teaListResult = Transformations.switchMap(pageTrigger, PageRequestMapper(this))

    /**
     * 设置分页请求Page
     */
    fun setPage(i: Int = 1, t: Int = 0) {
        // Only i is published, so t has no effect. Each call restarts teaListResult for that page.
        pageTrigger.value = i
    }

    /** Loads that page of the current tab's teas (TeaActivity). */
    fun loadTeas(i: Int = 1) = setPage(i)

}
