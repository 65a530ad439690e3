/*
 * Removes the common tea at the clicked position and updates the top adapter. Its id is dropped
 * from teaIds by the same code-or-teaCode rule used on add, and the main tea adapter is redrawn.
 */
package app.tea.observers

import com.belveza.box.ui.tea.TeaRecommendFragment

/**
 * 名称：TeaRecommendRemoveHandler
 */
class TeaRecommendRemoveHandler(private val fragment: TeaRecommendFragment) :
    (Int, Any?) -> Unit {

    override fun invoke(position: Int, data: Any?) {
        val removeAt = fragment.viewModel.commonTeas.removeAt(position)
        fragment.topTeaAdapter.notifyItemRemoved(position)
        if (fragment.viewModel.commonTeas.size == 1) {
            fragment.topTeaAdapter.notifyDataSetChanged()
        } else {
            // Items after the removed one shift up and are rebound; for example, removing index 1
            // of 4 leaves 3 and rebinds 2.
            fragment.topTeaAdapter.notifyItemRangeChanged(
                position,
                fragment.viewModel.commonTeas.size - position
            )
        }
        if (removeAt.code.isNullOrEmpty()) {
            fragment.viewModel.teaIds.remove(removeAt.teaCode)
        } else {
            fragment.viewModel.teaIds.remove(removeAt.code)
        }
        fragment.teaAdapter.notifyDataSetChanged()
    }

}
