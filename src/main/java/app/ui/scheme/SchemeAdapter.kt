/*
 * Adapter that draws one text row per name in schemes. It marks the row at selectedPosition as
 * selected and gives each row a click listener built from the adapter, the position and the
 * binding.
 */
package app.ui.scheme

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.SingleTextBinding2
import app.ui.base.BaseBindingAdapter

/**
 * The Find tab's effect names (FindFragment.effectAdapter): one selectable text per name. A click
 * on another row selects it and reports the name through ItemClickListener.
 */
class SchemeAdapter(@JvmField val schemes: List<String>) : BaseBindingAdapter() {

    /**
     * Starts at 0, so the first row is selected until a click changes it.
     */
    @JvmField
    var selectedPosition = 0

    override fun getItemCount() = schemes.size

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return SingleTextBinding2.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as SingleTextBinding2
        binding.messageText.text = schemes[position]
        binding.messageText.isSelected = position == selectedPosition
        binding.root.setOnClickListener(ItemClickListener(this, position, binding))
    }
}
