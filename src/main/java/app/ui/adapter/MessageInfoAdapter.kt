/*
 * Lists a message's Info entries plus, while loading is true, one loading row after the last
 * entry. getItemViewType marks entry positions as type 1 and the extra position as type 0,
 * inflateBinding picks the layout by that type, and bindItem fills entry rows only. The
 * constructor type switches a row between a fixed report heading with a startDay-endDay period and
 * the entry's own title, type name and creation time.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.databinding.ItemLoadingBinding
import app.databinding.SixTextBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.AppMessage

/**
 * 我的消息-详情列表适配器
 */
class MessageInfoAdapter(private val type: Int, private val infos: List<AppMessage.Info>) :
    BaseBindingAdapter() {

    var loading: Boolean = false // 是否加载更多，true即底部显示加载中
        set(value) {
            // Only a true-to-false change notifies, removing the row at index infos.size, the slot
            // just after the entries; with 5 entries that is row 5.
            if (field && !value) {
                notifyItemRemoved(infos.size)
            }
            field = value
        }

    /** Shows (true) or drops the loading row under the list, as the list's observer calls it. */
    fun setLoadMoreEnabled(enabled: Boolean) {
        loading = enabled
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < infos.size) 1 else 0
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return if (viewType != 0) {
            SixTextBinding.bind(
                layoutInflater.inflate(
                    R.layout.item_my_message_info, parent, false
                )
            )
        } else {
            ItemLoadingBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun getItemCount() = infos.size + (if (loading) 1 else 0)

    override fun bindItem(binding: ViewBinding, position: Int) {
        // Loading rows have nothing to bind.
        if (binding !is SixTextBinding) return

        val item = infos[position]
        // For type 1, texts four and three are made visible and the period is joined with a dash,
        // startDay then endDay.
        if (type == 1) {
            binding.fourthText.isVisible = true
            binding.thirdText.isVisible = true
            binding.fifthText.text = "健康周报"
            binding.sixthText.text = "健康周报"
            binding.secondText.text = "${item.startDay}-${item.endDay}"
        } else {
            binding.fifthText.text = item.title
            binding.sixthText.text = item.typeName
            binding.secondText.text = item.createTime
        }

        binding.firstText.text = item.content

        // The click listener gets this adapter, the row position and its entry.
        binding.root.setOnClickListener(InfoClickListener(this, position, item))
    }
}
