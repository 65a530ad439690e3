/*
 * Takes a row index and an Improve or null. A non-null Improve makes the fragment's
 * ButtonListBinding button clickable and selected, and null makes it neither. The same value, null
 * included, is then stored as the fragment's selectedImprove.
 */
package app.healthy.viewmodel

import app.databinding.ButtonListBinding
import com.belveza.box.bean.Improve
import com.belveza.box.ui.guid.fragment.target.HealthyCareFragment

class HealthyCareCallback(private val fragment: HealthyCareFragment) : (Int, Improve?) -> Unit {
    override fun invoke(position: Int, improve: Improve?) {
        when (improve) {
            null -> {
                (fragment.binding as ButtonListBinding).button.isClickable = false
                (fragment.binding as ButtonListBinding).button.isSelected = false
                // Null clears the stored choice.
                null
            }
            else -> {
                (fragment.binding as ButtonListBinding).button.isClickable = true
                (fragment.binding as ButtonListBinding).button.isSelected = true
                improve
            }
        }.let { fragment.selectedImprove = it }
    }
}
