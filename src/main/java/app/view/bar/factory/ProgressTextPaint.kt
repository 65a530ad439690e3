/*
 * Creates an anti-aliased white paint with 17sp text. Center alignment makes the x passed to
 * drawText the midpoint of the text.
 */
package app.view.bar.factory

import android.graphics.Paint
import com.belveza.box.R
import com.belveza.box.view.ProgressBar

internal class ProgressTextPaint(
    private val bar: ProgressBar,
) : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bar.resources.getColor(R.color.white)
        textSize = bar.resources.getDimension(R.dimen.dimen_17sp)
        textAlign = Paint.Align.CENTER
    }
}
