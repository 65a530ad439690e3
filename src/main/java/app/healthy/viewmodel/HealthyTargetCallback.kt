/*
 * Takes a row index and an Improve or null. A non-null Improve makes the fragment's
 * RecyclerPageBinding button clickable and selected, and null makes it neither. The value, null
 * included, is then saved as selectedImprove.
 */
package app.healthy.viewmodel

import app.databinding.RecyclerPageBinding
import com.belveza.box.bean.Improve
import com.belveza.box.ui.guid.fragment.target.HealthyTargetFragment

class HealthyTargetCallback(private val fragment: HealthyTargetFragment) :
    (Int, Improve?) -> Unit {
    /**
     * Each use casts the fragment's binding, so it must be a RecyclerPageBinding or this throws
     * ClassCastException.
     */
    override fun invoke(position: Int, improve: Improve?) {
        when (improve) {
            null -> {
                (fragment.binding as RecyclerPageBinding).button.isClickable = false
                (fragment.binding as RecyclerPageBinding).button.isSelected = false
                null
            }
            else -> {
                (fragment.binding as RecyclerPageBinding).button.isClickable = true
                (fragment.binding as RecyclerPageBinding).button.isSelected = true
                improve
            }
        }.let { fragment.selectedImprove = it }
    }
}
