/*
 * Behaves the same as TeaListInfoNavigator: casts the clicked item to Tea and navigates from the
 * tea list to tea info with its teaCode.
 */
package app.tea.observers

import androidx.navigation.fragment.findNavController
import com.belveza.box.bean.Tea
import com.belveza.box.ui.tea.TeaListFragment
import com.belveza.box.ui.tea.TeaListFragmentDirections

/**
 * 名称：TeaListInfoNavigatorCopy
 */
class TeaListInfoNavigatorCopy(private val fragment: TeaListFragment) :
    (Int, Any?) -> Unit {
    override fun invoke(position: Int, data: Any?) {
        val tea = data as Tea
        // 跳转到茶信息页
        fragment.findNavController().navigate(TeaListFragmentDirections.actionTeaListToTeaInfo(tea.teaCode))
    }

}
