/*
 * Renders one flat list of Improve entries in two layouts: an empty healthcode makes a title row,
 * and anything else makes a selectable row. getItemViewType picks 0 or 1, inflateBinding maps that
 * number to a binding class, and bindItem branches on the binding class, so all three must stay in
 * step.
 */
package app.healthy.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.HealthyTargetItemBinding
import app.databinding.TwoTextOnlyBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Improve

class HealthyTargetAdapter(@JvmField val improves: List<Improve>) : BaseBindingAdapter() {
    /**
     * -1 matches no position, so no selectable row starts highlighted; title rows never read this
     * value.
     */
    @JvmField
    var selectedPosition = -1

    override fun getItemCount() = improves.size

    // Entries without a health code are section titles (view type 0).
    override fun getItemViewType(position: Int) =
        if (improves[position].healthcode.isEmpty()) 0 else 1

    override fun bindItem(binding: ViewBinding, position: Int) {
        when (binding) {
            is TwoTextOnlyBinding -> binding.apply {
                // The flag shows only when expired is set; GONE keeps it from taking space
                // otherwise.
                tvFlag.visibility = if (improves[position].expired) View.VISIBLE else View.GONE
                tvTitle.text = improves[position].healthname
            }
            is HealthyTargetItemBinding -> binding.root.apply {
                isSelected = position == selectedPosition
                text = improves[position].healthname
                setOnClickListener(CategoryToggleListener(position, this@HealthyTargetAdapter))
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            0 -> TwoTextOnlyBinding.inflate(layoutInflater, parent, false)
            else -> HealthyTargetItemBinding.inflate(layoutInflater, parent, false)
        }

}
