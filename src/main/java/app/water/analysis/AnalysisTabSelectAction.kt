/*
 * Tab selection handler. It saves the tab position as the view model's currentPage, builds the
 * title from the tab item, and sets the position as the adapter metric before redrawing the whole
 * list.
 */
package app.water.analysis

import com.belveza.box.ui.water.fragment.AnalysisRecordFragment

class AnalysisTabSelectAction(private val fragment: AnalysisRecordFragment) :
    (Int, Any) -> Unit {
    override fun invoke(position: Int, item: Any) {
        fragment.viewModel.currentPage = position
        fragment.binding.run {
            titleText.text = "${item}测试详情"
        }
        fragment.adapter.run {
            metric = position
            notifyDataSetChanged()
        }
    }
}
