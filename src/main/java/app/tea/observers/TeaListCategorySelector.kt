/*
 * Handles a category click in the tea list. Whether the title name view is visible decides whether
 * the category is selected directly or its subcategories are swapped in and the first one is
 * selected.
 */
package app.tea.observers

import android.view.View
import app.databinding.ContentDetailBinding
import com.belveza.box.bean.Tea
import com.belveza.box.ui.tea.TeaListFragment

/**
 * 名称：TeaListCategorySelector
 */
class TeaListCategorySelector(private val fragment: TeaListFragment) :
    (Int, Any?) -> Unit {

    override fun invoke(position: Int, data: Any?) {
        val category = data as Tea.Category
        val binding = fragment.binding as ContentDetailBinding
        // With the title visible, the category's id, not its healthcode, becomes the category id.
        if (binding.viewTitleName.visibility == View.VISIBLE) {
            // 点击二级切换茶信息
            fragment.viewModel.setCategoryId(category.id)
        } else {
            // 点击一级分类切换茶分类
            fragment.viewModel.categoryList.clear()
            fragment.viewModel.categoryList.addAll(category.categoryList)
            fragment.subclassAdapter.refresh()
            // With no subcategories, the tea items are cleared and redrawn. Otherwise the first
            // subcategory's healthcode is selected; for example, [A, B] selects A.
            if (fragment.viewModel.categoryList.isEmpty()) {
                fragment.viewModel.items.clear()
                fragment.teaAdapter.notifyDataSetChanged()
            } else {
                fragment.viewModel.setCategoryId(fragment.viewModel.categoryList[0].healthcode)
            }
        }
    }
}
