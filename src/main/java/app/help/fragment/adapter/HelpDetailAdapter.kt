/*
 * Lists help questions as collapsible rows. Each bind draws the row closed, and a tap runs
 * HelpAnswerToggleListener on that row's binding and then reports the position and entry through
 * dispatchItemClick.
 */
package app.help.fragment.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import app.databinding.ImageTextPairBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Help

class HelpDetailAdapter(val helps: List<Help>) : BaseBindingAdapter() {
    override fun getItemCount() = helps.size

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ImageTextPairBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as ImageTextPairBinding

        helps[position].let {
            binding.textView2.text = it.question
            // Rotation and answer visibility are reset on every bind, so a recycled row that was
            // left open shows closed for its new item.
            binding.imageView.rotation = 0.0f
            binding.tvContent.isGone = true
            // A tap opens or closes the answer and hands the item on to the item listener.
            binding.root.setOnClickListener { v -> HelpAnswerToggleListener(binding, it).onClick(v); dispatchItemClick(position, it) }
        }

    }

}
