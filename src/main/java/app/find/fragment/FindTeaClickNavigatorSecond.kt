/*
 * Navigates from the find screen to tea detail when a Tea is clicked, putting its teaCode in the
 * arguments under "tea_id"; any other item type fails at the cast.
 */
package app.find.fragment

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.belveza.box.R
import com.belveza.box.bean.Tea
import com.belveza.box.ui.find.FindFragment

class FindTeaClickNavigatorSecond(val fragment: FindFragment) : (Int, Any) -> Unit {

    override fun invoke(position: Int, tea: Any) {
        tea as Tea
        val teaId = tea.teaCode
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_find_to_tea_info,
            Bundle().apply {
                putString("tea_id", teaId)
            })
    }
}
