/*
 * Lists tea categories as rows, with an optional empty footer row after them. The row at
 * selectedPosition is highlighted with a dark background and a visible flag view. Each row gets a
 * SelectableItemClickListener built from the adapter, its position and its binding. clearSelection
 * moves the highlight back to the first row and rebinds everything.
 */
package app.tea.adapter2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import app.databinding.EmptyBottomItemBinding
import app.databinding.ImageRowBinding
import com.belveza.box.R
import com.belveza.box.bean.Tea

class CategoryAdapter(
    val categories: List<Tea.Category>,
    private val showFooter: Boolean = false
) : BaseBindingAdapter() {

    /**
     * Position of the highlighted row, 0 by default, so the first category starts highlighted. It
     * is read only when rows are bound, so changing it alone redraws nothing until the rows are
     * rebound.
     */
    @JvmField
    var selectedPosition = 0

    override fun getItemViewType(position: Int): Int {
        // The footer is always the last position: with 3 categories and a footer, itemCount is 4
        // and only position 3 gets type 0.
        return if (showFooter && position == itemCount - 1) {
            0 // footer
        } else {
            1 // category
        }
    }

    override fun getItemCount(): Int {
        return categories.size + if (showFooter) 1 else 0
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> EmptyBottomItemBinding.inflate(layoutInflater, parent, false)
            else -> ImageRowBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bindItem(binding: ViewBinding, @SuppressLint("RecyclerView") position: Int) {
        // Footer rows carry no data, so returning here keeps categories[position] from being read
        // past the end of the list.
        if (binding !is ImageRowBinding) return

        binding.tvName.text = categories[position].name
        if (position == selectedPosition) {
            binding.root.setBackgroundColor(context.resources.getColor(R.color.color_1D1E1E))
            binding.viewFlag.visibility = View.VISIBLE
        } else {
            binding.root.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
            binding.viewFlag.visibility = View.GONE
        }
        binding.root.setOnClickListener(SelectableItemClickListener(this, position, binding))
    }

    fun clearSelection() {
        // Resetting to 0 highlights the first category rather than none; the full rebind also
        // redraws the row that was highlighted before.
        selectedPosition = 0
        notifyDataSetChanged()
    }
}
