/*
 * Takes a row index and an Improve.Recommend or null. A recommend makes the fragment's
 * ButtonRecyclerBinding3 button clickable and selected, and null makes it neither. The same value,
 * null included, becomes the fragment's selectedRecommend.
 */
package app.healthy.viewmodel

import app.databinding.ButtonRecyclerBinding3
import com.belveza.box.bean.Improve
import com.belveza.box.ui.guid.fragment.target.HealthyPhysiqueFragment

class HealthyPhysiqueCallback(private val fragment: HealthyPhysiqueFragment) :
    (Int, Improve.Recommend?) -> Unit {
    override fun invoke(position: Int, recommend: Improve.Recommend?) {
        when (recommend) {
            null -> {
                (fragment.binding as ButtonRecyclerBinding3).button.isClickable = false
                (fragment.binding as ButtonRecyclerBinding3).button.isSelected = false
                null
            }
            else -> {
                (fragment.binding as ButtonRecyclerBinding3).button.isClickable = true
                (fragment.binding as ButtonRecyclerBinding3).button.isSelected = true
                recommend
            }
        }.let { fragment.selectedRecommend = it }
    }
}
