/*
 * Two-argument callback that posts p2 as a sticky event and then navigates from the customize
 * screen to the add-customize screen; p1 is ignored.
 */
package app.customize.fragment

import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.ui.customize.fragment.CustomizeFragment
import kotlin.jvm.internal.Lambda

class CustomizeNavLambda(val fragment: CustomizeFragment) :
    Lambda<Unit>(2), (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {
        fragment.eventBus.postSticky(p2)
        fragment.findNavController().navigate(R.id.action_customize_to_add_customize)
    }
}
