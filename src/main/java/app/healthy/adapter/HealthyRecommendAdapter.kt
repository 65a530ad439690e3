/*
 * Lists each Improve.Recommend by its tea text in a selectable row, highlighting the index held in
 * selectedPosition. A click is handed to a SubItemToggleListener built from the row index and this
 * adapter.
 */
package app.healthy.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.HealthyTargetItemBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Improve

class HealthyRecommendAdapter(@JvmField val recommends: List<Improve.Recommend>) :
    BaseBindingAdapter() {
    override fun getItemCount() = recommends.size

    /**
     * At -1 no index matches, so every row binds unselected until this is set.
     */
    @JvmField
    var selectedPosition = -1
    override fun bindItem(binding: ViewBinding, position: Int) {
        (binding as HealthyTargetItemBinding).root.apply {
            isSelected = position == selectedPosition
            text = recommends[position].tea
            setOnClickListener(SubItemToggleListener(position, this@HealthyRecommendAdapter))
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int) =
        HealthyTargetItemBinding.inflate(layoutInflater, parent, false)
}
