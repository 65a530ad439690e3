/*
 * Creates a filled, anti-aliased paint for centered text in the white87 color at 20sp, with round
 * caps.
 */
package app.view.bar.factory

import android.graphics.Paint
import com.belveza.box.R
import com.belveza.box.view.ReferenceBar

internal class ReferenceTextPaint(
    private val bar: ReferenceBar,
) : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bar.resources.getColor(R.color.white87)
        // The stroke width is a raw 20 pixels and is not scaled by density, unlike the text size.
        strokeWidth = 20f
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
        textAlign = Paint.Align.CENTER
        textSize = bar.resources.getDimension(R.dimen.dimen_20sp)
    }
}
