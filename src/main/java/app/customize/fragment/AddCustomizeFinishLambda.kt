/*
 * Two-argument fragment callback that acts only when p2 is true: it posts the view model's
 * customize on the event bus, then pops the back stack.
 */
package app.customize.fragment

import androidx.navigation.fragment.findNavController
import com.belveza.box.ui.customize.fragment.AddCustomizeFragment
import kotlin.jvm.internal.Lambda

class AddCustomizeFinishLambda(val fragment: AddCustomizeFragment) :
    Lambda<Unit>(2), (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {
        // A null or non-Boolean p2 makes this cast throw.
        if (p2 as Boolean) {
            fragment.eventBus.post(fragment.viewModel.customize)
            // When nothing was popped, the hosting activity is finished instead.
            if (!fragment.findNavController().popBackStack()) {
                fragment.activity?.finish()
            }
        }
    }
}
