/*
 * Shows a fixed list of AppMessage items, one row each, as BaseBindingAdapter asks inflateBinding
 * for a row binding and bindItem to fill it by position; each row's click goes to a
 * MessageClickListener holding this adapter, the position and that message.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.util3.ImageLoader
import app.databinding.ImageTextDetailBinding
import app.ui.base.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.belveza.box.R
import com.belveza.box.bean.AppMessage

/**
 * 我的消息列表适配器
 */
class MessageAdapter(private val messages: List<AppMessage>) : BaseBindingAdapter() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ImageTextDetailBinding.bind(
            layoutInflater.inflate(
                R.layout.item_my_message,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = messages.size

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as ImageTextDetailBinding
        val item = messages[position]

        // A null img is loaded as an empty string, so the avatar placeholder is what shows;
        // ImageLoader.circleTransform() is applied to the result.
        Glide.with(context)
            .load(item.img ?: "")
            .placeholder(R.mipmap.avatar)
            .apply(ImageLoader.circleTransform())
            .into(binding.iconImage)

        binding.valueText.text = item.title

        binding.titleText.text = item.content

        binding.subtitleText.text = item.sendTime

        // The divider is visible only while the message is unread.
        binding.divider.isVisible = !item.read

        binding.root.setOnClickListener(MessageClickListener(this, position, item))
    }
}
