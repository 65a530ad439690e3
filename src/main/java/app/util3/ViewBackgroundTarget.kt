/*
 * Glide target that sets each loaded bitmap as a view's background, wrapped in a BitmapDrawable
 * built with the context's resources.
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
class ViewBackgroundTarget(private val view: View, private val context: Context) :
    CustomTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        view.background = BitmapDrawable(context.resources, resource)
    }

    /**
     * Clearing the request leaves the current background in place rather than resetting it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // 无需处理
    }
}
