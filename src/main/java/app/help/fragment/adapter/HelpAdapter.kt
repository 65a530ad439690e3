/*
 * Shows help entries as text rows that together look like one rounded card. The first row gets a
 * top-rounded background and the last row a bottom-rounded one with no divider. Middle rows get a
 * flat fill, and a single row is rounded on all sides. Each row's tap goes to
 * HelpItemClickListener along with the adapter, the position and the entry.
 */
package app.help.fragment.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.databinding.TextViewBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Help

class HelpAdapter(val helps: List<Help>) : BaseBindingAdapter() {
    override fun getItemCount() = helps.size

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return TextViewBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as TextViewBinding

        // Set divider visible
        binding.viewDivider.isVisible = true

        // The divider was just reset to visible because a recycled view may come from a last row,
        // where it was hidden.
        when {
            // With three items, position 0 gets the top shape, 2 the bottom shape and 1 the plain
            // colour; with one item this branch is skipped and the fully rounded shape is used.
            itemCount > 1 -> {
                binding.root.setBackgroundResource(
                    when (position) {
                        0 -> R.drawable.shape_rect_1c1c1e_18dp_top
                        itemCount - 1 -> {
                            // Last item: hide the divider and use the bottom-rounded background
                            binding.viewDivider.isGone = true
                            R.drawable.shape_rect_1c1c1e_18dp_bottom
                        }
                        else -> R.color.color_1C1C1E
                    }
                )
            }
            else -> binding.root.setBackgroundResource(R.drawable.shape_rect_1c1c1e_18dp)
        }

        // Bind data
        helps[position].let {
            binding.name.text = it.name
            binding.root.setOnClickListener(HelpItemClickListener(this, position, it))
        }
    }


}
