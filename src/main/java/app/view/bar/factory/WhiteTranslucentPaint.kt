/*
 * Creates a new anti-aliased fill paint, colored from the white60 resource through the given
 * context.
 */
package app.view.bar.factory

import android.content.Context
import android.graphics.Paint
import com.belveza.box.R

internal class WhiteTranslucentPaint(
    private val context: Context,
) : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.white60)
        style = Paint.Style.FILL
    }
}
