/*
 * Shows each Improve as one selectable text row with its healthname, highlighting the row whose
 * index equals selectedPosition. A click is handed to an ItemToggleListener built from the row
 * index and this adapter.
 */
package app.healthy.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.HealthyTargetItemBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Improve

class HealthyImproveAdapter(@JvmField val improves: List<Improve>) : BaseBindingAdapter() {
    override fun getItemCount() = improves.size

    /**
     * At -1 no row index matches, so every row binds unselected until a caller sets a real
     * position.
     */
    @JvmField
    var selectedPosition = -1
    override fun bindItem(binding: ViewBinding, position: Int) {
        (binding as HealthyTargetItemBinding).root.apply {
            isSelected = position == selectedPosition
            text = improves[position].healthname
            setOnClickListener(ItemToggleListener(position, this@HealthyImproveAdapter))
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int) =
        HealthyTargetItemBinding.inflate(layoutInflater, parent, false)
}
