/*
 * Glide target, identical in behaviour to ViewBackgroundTarget, that sets a loaded bitmap as a
 * view's background through a BitmapDrawable.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 设置view背景
 */
class ViewBackgroundTargetSecond(private val view: View, private val context: Context) :
    CustomTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        view.background = BitmapDrawable(context.resources, resource)
    }

    /**
     * The placeholder is ignored and the last background stays on the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // 无需处理
    }
}
