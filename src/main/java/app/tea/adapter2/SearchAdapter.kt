/*
 * Shows tea search results, each row with a rounded image, the tea's name and its short answer,
 * optionally followed by one empty footer row. The view type picked in getItemViewType selects the
 * binding that inflateBinding creates. bindItem fills only result rows and attaches a
 * TeaGridClickListener with the row's position and tea.
 */
package app.tea.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import app.databinding.EmptyBottomItemBinding
import app.databinding.ItemTeaSearchBinding
import app.util3.ImageLoader
import com.belveza.box.R
import com.belveza.box.bean.Tea

class SearchAdapter(
    private val teas: List<Tea>,
    private val showFooter: Boolean = false
) : BaseBindingAdapter() {

    override fun getItemViewType(position: Int): Int {
        // With 2 results and a footer, itemCount is 3, so position 2 is the footer (type 0) and
        // positions 0 and 1 are results.
        return if (showFooter && position == itemCount - 1) {
            0 // footer
        } else {
            1 // data
        }
    }

    override fun getItemCount(): Int {
        // item count of footer is 1 + teas size
        // item count of non-footer is teas size
        return teas.size + if (showFooter) 1 else 0
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> EmptyBottomItemBinding.inflate(layoutInflater, parent, false)
            else -> ItemTeaSearchBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        // Skipping the footer keeps teas[position] within range.
        if (binding !is ItemTeaSearchBinding) return

        val tea = teas[position]
        // The corner radius comes from the dimen_10dp resource, converted to whole pixels by
        // getDimensionPixelOffset.
        ImageLoader.loadImageWithContext(binding.imgTeaLogo, context, tea.imageUrl, corner = context.resources.getDimensionPixelOffset(R.dimen.dimen_10dp))
        binding.tvName.text = tea.tea
        binding.tvInfo.text = tea.shortAnswer
        binding.root.setOnClickListener(TeaGridClickListener(this, position, tea))
    }
}
