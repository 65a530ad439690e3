/*
 * Click handler for the analysis record list. A Moisture item opens the details screen and passes
 * the current page as "mode". Any other item acts as a load-more row.
 */
package app.water.analysis

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.Moisture
import com.belveza.box.ui.water.fragment.AnalysisRecordFragment

class AnalysisMoistureSelectAction(private val fragment: AnalysisRecordFragment) : (Int, Any) -> Unit {

    override fun invoke(
        position: Int,
        item: Any
    ) {
        if (item is Moisture) {
            val mode: Int = fragment.viewModel.currentPage
            fragment.findNavController().navigate(
                R.id.action_analysis_record_to_details,
                Bundle().apply {
                    putInt("mode", mode)
                }
            )
        } else {
            // 点击加载更多
            if (!fragment.canLoadMore) {
                // canLoadMore acts as an in-flight flag shared with AnalysisScrollListener. Once
                // it is true, further taps and scroll-end loads do nothing until something resets
                // it.
                fragment.canLoadMore = true
                // loadType doubles as the page number, so a loadType of 1 becomes 2 and page 2 is
                // requested.
                fragment.loadType += 1
                fragment.viewModel.requestPage(pageNum = fragment.loadType)
            }
        }
    }
}
