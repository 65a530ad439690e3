/*
 * Lists Customize entries that failed to be added, pairing each query with a failure message
 * chosen by its error code.
 */
package app.customize.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.DualTextBinding2
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Customize

class CustomizeErrorAdapter(private val customizes: List<Customize>) : BaseBindingAdapter() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return DualTextBinding2.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as DualTextBinding2
        val customize = customizes[position]
        binding.subtitleText.text = customize.query
        // Codes 1, 2 and 3 mean a duplicate question, no matching answer because the question and
        // answer counts differ, and going over the maximum count. Any other value, 0 included,
        // shows the unknown-error message.
        binding.titleText.text = when (customize.error_code) {
            1 -> "添加失败,重复性问题！"
            2 -> "添加失败,未匹配到答案(问答数量不匹配)"
            3 -> "添加失败,超出最大数量限制"
            else -> "添加失败,未知异常"
        }
    }

    override fun getItemCount(): Int {
        return customizes.size
    }
}
