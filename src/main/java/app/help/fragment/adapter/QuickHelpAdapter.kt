/*
 * Loads a list of image sources into image-only rows through Glide as bitmaps, with the launcher
 * icon as placeholder. Each row's target is kept in the ImageView tag, so a rebind first clears
 * the earlier request for that view.
 */
package app.help.fragment.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ImageOnlyBinding
import app.ui.base.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belveza.box.R

class QuickHelpAdapter(private val helps: List<String>) : BaseBindingAdapter() {
    override fun getItemCount(): Int = helps.size

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding = ImageOnlyBinding.inflate(layoutInflater, parent, false)

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as ImageOnlyBinding
        (binding.imageView.tag as? QuickHelpTarget)?.let { Glide.with(context).clear(it) }
        // Because the old request was cleared just above, a late bitmap for a previous position
        // cannot land on this recycled view; the new target is tagged for the next rebind to
        // clear.
        val target = QuickHelpTarget(binding)
        binding.imageView.tag = target
        Glide.with(context).asBitmap().load(helps[position]).placeholder(R.mipmap.ic_launcher_round).into(target)
    }

    class QuickHelpTarget(private val binding: ViewBinding) : CustomTarget<Bitmap>() {
        /**
         * Clearing leaves the ImageView as it is; nothing is released here.
         */
        override fun onLoadCleared(placeholder: Drawable?) = Unit

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            (binding as ImageOnlyBinding).imageView.setImageBitmap(resource)
        }
    }
}
