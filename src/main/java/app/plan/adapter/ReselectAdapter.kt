/*
 * Draws a list of selectable names from the item_reselect layout. The first row gets a start
 * separator, the last row gets an end separator, and the selected row is marked through
 * separatorTwo's selected state. selectedPosition is the only mutable state: bindItem reads it on
 * every bind, and select() changes it and rebinds just the two affected rows.
 */
package app.plan.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.ItemSettingBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R

/**
 * Single-choice list of names; selectedPosition holds the one highlighted row, and select() or a
 * row's click (StageClickListener, which also hands the pick to itemClickListener) moves it.
 */
class ReselectAdapter(val names: List<String>) : BaseBindingAdapter() {
    /**
     * Starts at 0, so the first row shows as selected until select() or a click moves the
     * selection; the field is exposed as a plain field for Java callers.
     */
    @JvmField var selectedPosition = 0

    override fun bindItem(binding: ViewBinding, @SuppressLint("RecyclerView") position: Int) {
        if (binding !is ItemSettingBinding) return


        // With a single name, position 0 is also the last row, but this branch is checked first,
        // so only the start separator appears.
        if (position == 0) {
            binding.separatorStart.visibility = View.VISIBLE
            binding.separatorEnd.visibility = View.GONE
        } else {
            if (position == itemCount - 1) {
                binding.separatorStart.visibility = View.GONE
                binding.separatorEnd.visibility = View.VISIBLE
            } else {
                binding.separatorStart.visibility = View.GONE
                binding.separatorEnd.visibility = View.GONE
            }
        }

        binding.textLabel.text = names[position]
        // This is set on every bind, so a recycled row drops a highlight left over from the
        // position it showed before.
        binding.separatorTwo.isSelected = selectedPosition == position
        binding.textLabel.setOnClickListener(StageClickListener(this, position, binding))
    }

    override fun getItemCount(): Int = names.size

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val itemView = layoutInflater.inflate(R.layout.item_reselect, parent, false)
        val textLabel = itemView.findViewById<TextView>(R.id.tv_name)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_name))
        val separatorEnd = itemView.findViewById<View>(R.id.view_end)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.view_end))
        val separatorTwo = itemView.findViewById<View>(R.id.view_flag)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.view_flag))
        val separatorStart = itemView.findViewById<View>(R.id.view_start)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.view_start))
        return ItemSettingBinding(
            itemView as ConstraintLayout,
            textLabel,
            separatorEnd,
            separatorTwo,
            separatorStart,
        )
    }
    fun select(position: Int) {
        // Both rows must be rebound: the old one to clear its selected state and the new one to
        // set it. For example, moving from 2 to 5 calls notifyItemChanged(2) and then
        // notifyItemChanged(5).
        if (selectedPosition == position) return

        val lastSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(lastSelectedPosition)
        notifyItemChanged(selectedPosition)


    }
}
