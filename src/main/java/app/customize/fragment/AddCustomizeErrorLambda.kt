/*
 * Two-argument fragment callback that ignores both arguments, posts the fragment's errorInfo as a
 * sticky event, then navigates from the add-customize screen to the bulk error screen.
 */
package app.customize.fragment

import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.ui.customize.fragment.AddCustomizeFragment
import kotlin.jvm.internal.Lambda

class AddCustomizeErrorLambda(val fragment: AddCustomizeFragment) :
    Lambda<Unit>(2), (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {
        fragment.eventBus.postSticky(fragment.errorInfo)
        fragment.findNavController().navigate(R.id.action_add_customize_to_bulk_error)
    }
}
