/*
 * Lists body moisture states, each a Pair of a label and a level code, drawn as one two-text row
 * per pair.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.TwoTextBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R

/**
 * 人体湿度状态列表适配器
 */
class MoistureStateAdapter(private val items: List<Pair<String, Int>>) :
    BaseBindingAdapter() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return TwoTextBinding.bind(
            layoutInflater.inflate(
                R.layout.item_body_moisture_state, parent, false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as TwoTextBinding
        val item = items[position]

        // The level code sets the second text's wording and color: -1 gives the low wording in
        // color_FF7A23, 1 the high wording in red, and any other value, 0 included, the normal
        // wording in color_B3B3B3.
        when (item.second) {
            -1 -> {
                binding.textView2.setTextColor(context.resources.getColor(R.color.color_FF7A23))
                binding.textView2.text = "偏低"
            }
            1 -> {
                binding.textView2.setTextColor(context.resources.getColor(R.color.red))
                binding.textView2.text = "偏高"
            }
            else -> {
                binding.textView2.setTextColor(context.resources.getColor(R.color.color_B3B3B3))
                binding.textView2.text = "正常"
            }
        }
        // The label is the pair's first value.
        binding.textView.text = item.first
    }
}
