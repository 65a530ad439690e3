package app.mine.handlers

import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Trend

class MyTrendViewModel : ViewModel() {

    val pageTrigger = c.n.u<Int>()
    val trendResult = c.h.b.f_2.f0(pageTrigger, PagedUserLoader)

    /**
     * These are the trends already loaded, and the scroll listener compares against their count.
     */
    val trends: MutableList<Trend> = arrayListOf()
}
