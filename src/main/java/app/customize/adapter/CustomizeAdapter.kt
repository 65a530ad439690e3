/*
 * Binds each Customize entry into an image-and-text row, showing its query in the value text and
 * its answer in the title text. The row count follows the list's size.
 */
package app.customize.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ImageTextRowBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.bean.Customize

class CustomizeAdapter(private val customizes: MutableList<Customize>) :
    BaseBindingAdapter() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ImageTextRowBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as ImageTextRowBinding
        val customize = customizes[position]
        binding.valueText.text = customize.query
        binding.titleText.text = customize.answer
        // Each bind creates a new listener that captures this adapter, the row's position and its
        // item, so a tap on the icon acts on that entry.
        binding.iconImage.setOnClickListener(
            CustomizeClickListener(
                this,
                position,
                customize
            )
        )
    }

    override fun getItemCount(): Int {
        return customizes.size
    }
}
