/*
 * Click handler for a subcategory item: casts it to Tea.Category and sets the tea list view
 * model's category id to its healthcode.
 */
package app.tea.observers

import com.belveza.box.bean.Tea
import com.belveza.box.ui.tea.TeaListFragment

/**
 * 名称：TeaListCategoryCallback
 */
class TeaListCategoryCallback(private val fragment: TeaListFragment) :
    (Int, Any?) -> Unit {

    override fun invoke(position: Int, data: Any?) {
        val category = data as Tea.Category
        // 点击二级切换茶信息
        fragment.viewModel.setCategoryId(category.healthcode)
    }

}
