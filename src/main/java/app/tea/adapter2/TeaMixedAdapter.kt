/*
 * Shows a flat list that mixes Tea.Alphabet header rows with Tea rows, plus an optional empty
 * footer row at the end. getItemViewType maps footer, header and tea to types 0, 1 and 2, and
 * inflateBinding picks the matching binding. bindItem relies on that mapping when it casts the
 * item. Only tea rows get a click listener, a TeaListClickListener with the row's position and
 * tea.
 */
package app.tea.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import app.databinding.EmptyBottomItemBinding
import app.databinding.ItemTeaNameBinding
import app.databinding.TeaNameTitleBinding
import com.belveza.box.bean.Tea

class TeaMixedAdapter(
    private val items: List<Any>,
    private val showFooter: Boolean = false
) : BaseBindingAdapter() {

    override fun getItemCount(): Int {
        return items.size + if (showFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The footer test must come first, since the footer position equals items.size and
        // indexing items there would fail.
        return if (showFooter && position == itemCount - 1) {
            0
        } else if (showFooter && items[position] is Tea.Alphabet) {
            1
        } else if (!showFooter && items[position] is Tea.Alphabet) {
            1
        } else {
            2
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return if (viewType == 0) {
            EmptyBottomItemBinding.inflate(layoutInflater, parent, false)
        } else if (viewType == 1) {
            TeaNameTitleBinding.inflate(layoutInflater, parent, false)
        } else {
            ItemTeaNameBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        if (binding is EmptyBottomItemBinding) return

        if (binding is TeaNameTitleBinding) {
            val item = items[position] as Tea.Alphabet
            binding.titleText.text = item.categoryName
        } else if (binding is ItemTeaNameBinding) {
            val item = items[position] as Tea
            binding.tvContent.text = item.tea
            binding.root.setOnClickListener(TeaListClickListener(this, position, item))
        }
    }
}
