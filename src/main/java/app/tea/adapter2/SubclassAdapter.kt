/*
 * Lists subclass names as text rows separated by dividers, with an optional empty footer row. The
 * row at selectedPosition is marked through the text view's selected state. Each row gets a
 * SelectableTabClickListener built from the adapter, its position and its binding. clearSelection,
 * or its alias refresh, puts the mark back on the first row and rebinds all rows.
 */
package app.tea.adapter2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import app.databinding.EmptyBottomItemBinding
import app.databinding.TextAndDividerBinding
import com.belveza.box.bean.Tea

class SubclassAdapter(
    val categories: List<Tea.Category>,
    private val showFooter: Boolean = false
) : BaseBindingAdapter() {

    /**
     * Index of the marked row, starting at 0; the mark only changes on screen when rows are
     * rebound.
     */
    @JvmField
    var selectedPosition = 0

    override fun getItemViewType(position: Int): Int {
        return if (showFooter && position == itemCount - 1) {
            0 // footer
        } else {
            1 // subclass
        }
    }

    override fun getItemCount(): Int {
        return categories.size + if (showFooter) 1 else 0
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> EmptyBottomItemBinding.inflate(layoutInflater, parent, false)
            else -> TextAndDividerBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bindItem(binding: ViewBinding, @SuppressLint("RecyclerView") position: Int) {
        if (binding !is TextAndDividerBinding) return

        binding.tvText.text = categories[position].name
        // The check compares with itemCount, which counts the footer. With 3 subclasses and no
        // footer, row 2 hides its divider; with a footer, itemCount is 4, so every subclass row
        // keeps its divider.
        binding.divider.visibility = if (position != itemCount - 1) View.VISIBLE else View.GONE
        // The selected state is carried by tvText.isSelected rather than by explicit colours.
        binding.tvText.isSelected = position == selectedPosition
        binding.root.setOnClickListener(SelectableTabClickListener(this, position, binding))
    }

    fun clearSelection() {
        // Returns the mark to the first row, and the full rebind also redraws the row that was
        // marked before.
        selectedPosition = 0
        notifyDataSetChanged()
    }

    /** The tea screens' name for clearSelection, called after the subclasses change. */
    fun refresh() = clearSelection()
}
