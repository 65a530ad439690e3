/*
 * Maps action 1 to the physique test screen and action 2 to the water test screen; other ids are
 * ignored.
 */
package app.ui.wuyou.action

import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.ui.wuyou.WuYouFragment

internal class TestNavigationHandler(
    private val fragment: WuYouFragment
) : (Int, Any?) -> Unit {

    override fun invoke(actionId: Int, param: Any?) {
        when (actionId) {
            // findNavController needs the fragment to be hosted by a NavHostFragment, otherwise it
            // throws.
            1 -> {
                fragment.findNavController().navigate(R.id.action_wu_you_to_physique_test_manual)
            }

            2 -> {
                fragment.findNavController().navigate(R.id.action_wu_you_to_water_test_manual)
            }
        }
    }
}
