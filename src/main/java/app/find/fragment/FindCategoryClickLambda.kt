/*
 * Casts the clicked item to Tea.Category and asks the view model to load tea info by its
 * healthcode.
 */
package app.find.fragment

import com.belveza.box.bean.Tea
import com.belveza.box.ui.find.FindFragment

class FindCategoryClickLambda(val fragment: FindFragment) : (Int, Any) -> Unit {

    override fun invoke(position: Int, category: Any) {
        category as Tea.Category
        fragment.viewModel.loadTeaInfo(category.healthcode)
    }
}
