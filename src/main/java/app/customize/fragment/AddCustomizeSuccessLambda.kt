/*
 * Two-argument callback that, when p2 is true, sets the view model's customizeDeleteTrigger to
 * true, feeding its switchMap.
 */
package app.customize.fragment

import com.belveza.box.ui.customize.fragment.AddCustomizeFragment
import kotlin.jvm.internal.Lambda

class AddCustomizeSuccessLambda(val fragment: AddCustomizeFragment) :
    Lambda<Unit>(2), (Int, Any?) -> Unit {
    override fun invoke(p1: Int, p2: Any?) {
        // A null or non-Boolean p2 makes this cast throw.
        if (p2 as Boolean) {
            fragment.viewModel.customizeDeleteTrigger.value = true
        }
    }
}
