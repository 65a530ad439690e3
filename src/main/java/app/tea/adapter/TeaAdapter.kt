/*
 * Lays out tea chips in rows of TEAS_PER_ROW, where each adapter item is one row. reloadTeas
 * copies the list and records in rowStarts the index of the first tea in every row. bindItem uses
 * that entry and the next one to find its slice of teas, then rebuilds the row's FlexboxLayout
 * from scratch. For example, 10 teas give rowStarts {0=0, 1=4, 2=8} and three rows; row 2 ends at
 * teas.size and shows teas 8 and 9.
 */
package app.tea.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ItemCommonTeaBinding
import app.databinding.ItemCommonTeaLongBinding
import app.databinding.ItemCommonTeaShortBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Tea
import com.google.android.flexbox.FlexboxLayout

class TeaAdapter : BaseBindingAdapter() {
    /**
     * A single LayoutParams instance is passed for every chip in every row.
     */
    private val flexParams by lazy {
        FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    /**
     * reloadTeas sets this. A value larger than rowStarts.size makes bindItem fail on the missing
     * key.
     */
    @JvmField
    var itemCount = 0
    val teas: MutableList<Tea> = ArrayList()
    val rowStarts: MutableMap<Int, Int> = linkedMapOf()

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as ItemCommonTeaBinding

        // 清除上一次加载的子 View
        binding.root.removeAllViews()
        // 当前行起始位置
        val start = rowStarts[position]!!
        // 当前行的结束位置
        val end = if (rowStarts.containsKey(position + 1)) {
            // The last row has no next entry, so it runs to the end of teas.
            rowStarts[position + 1]!!
        } else {
            teas.size
        }

        for (i in start until end) {
            val tea = teas[i]

            // Names longer than four characters use the long chip layout.
            val itemBinding = if (tea.tea.length > 4) {
                ItemCommonTeaLongBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_common_tea_long,
                        null,
                        false
                    )
                ).apply {
                    tvTea.text = tea.tea
                }
            } else {
                ItemCommonTeaShortBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_common_tea_short,
                        null,
                        false
                    )
                ).apply {
                    tvTea.text = tea.tea
                }
            }

            // The listener receives the index into teas, not the row position.
            itemBinding.root.setOnClickListener(TeaClickListener(this, i, tea))
            binding.root.addView(itemBinding.root, flexParams)
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemCommonTeaBinding.bind(layoutInflater.inflate(R.layout.item_common_tea, parent, false))
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Replaces the teas and splits them into rows of [TEAS_PER_ROW], so itemCount becomes the
     * number of rows, then redraws.
     */
    fun reloadTeas(list: List<Tea>) {
        teas.clear()
        teas.addAll(list)
        rowStarts.clear()
        for (start in teas.indices step TEAS_PER_ROW) {
            // Using rowStarts.size as the key numbers the rows 0, 1, 2 and so on, in order.
            rowStarts[rowStarts.size] = start
        }
        itemCount = rowStarts.size
        notifyDataSetChanged()
    }

    companion object {
        /** Tea chips on one row (one page of the carousel). */
        const val TEAS_PER_ROW = 4
    }

}
