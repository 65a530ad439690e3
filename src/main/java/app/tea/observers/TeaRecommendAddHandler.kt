/*
 * Click handler that adds a tea to the common-tea list, adds its id to teaIds, and notifies both
 * adapters, with a cap of 12 teas.
 */
package app.tea.observers

import app.tea.adapter.RecommendTeaAdapter
import com.belveza.box.bean.Tea
import com.belveza.box.ui.tea.TeaRecommendFragment
import app.util3.ToastUtils
/**
 * 名称：TeaRecommendAddHandler
 */
class TeaRecommendAddHandler(
    private val adapter: RecommendTeaAdapter,
    private val fragment: TeaRecommendFragment
) : (Int, Any?) -> Unit {
    override fun invoke(position: Int, data: Any?) {
        // size > 11 means 12 are already present, so a 13th add is refused with a toast; at 11 the
        // add still goes through.
        if (fragment.viewModel.commonTeas.size > 11) {
            ToastUtils.show("最多只能添加12个")
        } else {
            val tea = data as Tea
            // 添加到top
            fragment.viewModel.commonTeas.add(tea)
            // The id stored is code when it has text, else teaCode. For example, code null and
            // teaCode T1 adds T1.
            if (tea.code.isNullOrEmpty()) {
                fragment.viewModel.teaIds.add(tea.teaCode)
            } else {
                fragment.viewModel.teaIds.add(tea.code)
            }
            adapter.notifyItemChanged(position)
            // With exactly two teas the whole top list is redrawn; otherwise one insert is
            // announced at the new tea's index, commonTeas.size - 1.
            if (fragment.viewModel.commonTeas.size == 2) {
                fragment.topTeaAdapter.notifyDataSetChanged()
            } else {
                fragment.topTeaAdapter.notifyItemInserted(fragment.viewModel.commonTeas.size - 1)
            }
        }
    }
}
