/*
 * Handles a top-level category click in one of two modes, chosen by whether viewTitleName is
 * visible. In one mode it loads tea info for the category's id directly; in the other it shows the
 * category's children as subcategories and loads the first of them.
 */
package app.find.fragment

import android.view.View
import app.databinding.FindFragmentBinding
import com.belveza.box.bean.Tea
import com.belveza.box.ui.find.FindFragment

class FindCategoryLambda(val fragment: FindFragment) : (Int, Any) -> Unit {

    override fun invoke(position: Int, category: Any) {
        category as Tea.Category
        (fragment.binding!! as FindFragmentBinding).let {
            if (it.viewTitleName.visibility == View.VISIBLE) {
                fragment.viewModel.loadTeaInfo(category.id)

            } else {
                fragment.viewModel.subCategories.clear()
                fragment.viewModel.subCategories.addAll(category.categoryList)
                fragment.subclassAdapter.clearSelection()
                // A category without children leaves nothing to load, so the tea list is emptied
                // and redrawn instead.
                if (fragment.viewModel.subCategories.isEmpty()) {
                    fragment.viewModel.displayItems.clear()
                    fragment.teaAdapter.notifyDataSetChanged()

                } else {
                    fragment.viewModel.loadTeaInfo(fragment.viewModel.subCategories[0].healthcode)
                }
            }
        }
    }
}
