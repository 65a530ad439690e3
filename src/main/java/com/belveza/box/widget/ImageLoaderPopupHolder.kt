/*
 * Inflates popup_avatar into a full-width popup as tall as its content, and sends the clicks of
 * its three text views to onClick. bindListeners looks the views up in binding.root, so the
 * binding must already be inflated.
 */
package com.belveza.box.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.dialog.BasePopup
import com.belveza.box.R

/**
 * The avatar's source chooser (popup_avatar): the listener gets 0 for the camera and 1 for the album; cancel, or a tap
 * outside, only closes it.
 */
class ImageLoaderPopupHolder(activity: Activity) : BasePopup<ViewBinding>(activity), View.OnClickListener {

    override fun inflateBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.popup_avatar, null, false)
        // ViewBinding has the single method getRoot, so this lambda wraps the inflated view
        // without a generated binding class.
        return ViewBinding { root }
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun bindListeners() {
        for (id in intArrayOf(R.id.tv_camera, R.id.tv_album, R.id.tv_cancel)) {
            binding.root.findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        // Every button dismisses first; tv_cancel matches no branch below, so it only closes the
        // popup.
        dismiss()
        when (view.id) {
            R.id.tv_camera -> dispatchResult(0, null)
            R.id.tv_album -> dispatchResult(1, null)
        }
    }
}
