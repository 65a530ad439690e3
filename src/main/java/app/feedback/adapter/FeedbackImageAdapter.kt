/*
 * Shows the chosen feedback image paths in a list, with an add tile after them while fewer than
 * four are chosen. getItemCount and getItemViewType map each position to either an image item or
 * the trailing add item, and inflateBinding turns that type into its binding. bindItem then loads
 * the picture and attaches listeners that receive this adapter, the position and, for images, the
 * path.
 */
package app.feedback.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ItemFeedbackAddBinding
import app.databinding.ItemFeedbackImageBinding
import app.ui.base.BaseBindingAdapter
import app.util3.ImageLoader
class FeedbackImageAdapter(val images: List<String>) : BaseBindingAdapter() {

    // Shows an extra "add" item until four images are chosen
    override fun getItemCount(): Int {
        // With 2 images the count is 3, and with 4 or more images it equals images.size.
        return if (images.size < 4) images.size + 1 else images.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions below images.size are images (1), and the one position after them is the add
        // tile (0); these are the codes inflateBinding checks.
        return if (position < images.size) 1 else 0
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return if (viewType == 0) {
            ItemFeedbackAddBinding.inflate(layoutInflater, parent, false)
        } else {
            ItemFeedbackImageBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        if (binding is ItemFeedbackAddBinding) {
            binding.root.setOnClickListener(AddImageClickListener(this, position))

        } else if (binding is ItemFeedbackImageBinding) {
            val data = images[position]
            with(binding) {

                ImageLoader.load(imgPhoto, context, data, radius = 30)
                imgDelete.setOnClickListener(
                    ImageItemClickListener(
                        this@FeedbackImageAdapter,
                        position,
                        data
                    )
                )
                root.setOnClickListener(
                    ImageItemRemoveListener(
                        this@FeedbackImageAdapter,
                        position,
                        data
                    )
                )
            }
        }
    }
}
