/*
 * Binds a mixed list of category headers and teas, plus an optional trailing placeholder row, to
 * three binding types. getItemViewType picks the type from the position and the element's class,
 * inflateBinding maps that type to a layout, and bindItem casts the list element to match. Teas
 * whose teaCode is in topTeaStrs are drawn selected, with no flag and no click handler; the others
 * show a flag and get a SelectedCheckClickListener.
 */
package app.tea.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Tea
import app.databinding.EmptyBottomItemBinding
import app.databinding.TeaNameTitleBinding
import app.databinding.ItemRecommendTeaBinding

//推荐班茶适配器
class RecommendTeaAdapter(
    val teas: List<Any>,
    val topTeaStrs: List<String>,
    val hasMore: Boolean = false
) : BaseBindingAdapter() {
    override fun bindItem(binding: ViewBinding, position: Int) {
        when (binding) {
            is EmptyBottomItemBinding -> {
            }
            is TeaNameTitleBinding -> {
                val alphabet = teas[position] as Tea.Alphabet
                binding.titleText.text = alphabet.categoryName
            }
            is ItemRecommendTeaBinding -> {
                val tea = teas[position] as Tea
                binding.textView.text = tea.tea
                if (topTeaStrs.contains(tea.teaCode)) {
                    binding.viewFlag.visibility = View.GONE
                    binding.rootView.isSelected = true
                    binding.rootView.setOnClickListener(null)
                } else {
                    binding.viewFlag.visibility = View.VISIBLE
                    binding.rootView.isSelected = false
                    binding.rootView.setOnClickListener(
                        SelectedCheckClickListener(
                            binding, this, position, tea
                        )
                    )
                }
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding = when (viewType) {
        0 -> EmptyBottomItemBinding.inflate(layoutInflater, parent, false)
        1 -> TeaNameTitleBinding.inflate(layoutInflater, parent, false)
        else -> ItemRecommendTeaBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * With hasMore the count is one past the list, e.g. 5 elements give 6 rows, the last being the
     * placeholder.
     */
    override fun getItemCount() = teas.size + if (hasMore) 1 else 0

    //0 底部占位，1 分类标题，2 班茶
    override fun getItemViewType(position: Int) = when {
        // Checked first so the extra last position is never used to index teas, where it would be
        // out of range.
        hasMore && position == itemCount -1 -> 0
        teas[position] is Tea.Alphabet -> 1
        else -> 2
    }
}
