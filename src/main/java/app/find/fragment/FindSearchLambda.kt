/*
 * Starts a new scheme search: resets the paging state to page 1, stores the keyword, empties and
 * redraws the list, then fetches the first page.
 */
package app.find.fragment

import com.belveza.box.ui.find.FindFragment

class FindSearchLambda(val fragment: FindFragment) : (Int, Any?) -> Unit {

    override fun invoke(position: Int, key: Any?) {
        fragment.page = 1
        fragment.hasMore = true
        fragment.needsReload = true
        fragment.keyword = key.toString()
        fragment.viewModel.schemes.clear()
        fragment.recommendAdapter.notifyDataSetChanged()
        fragment.viewModel.fetchPage(fragment.page, fragment.keyword)
    }
}
