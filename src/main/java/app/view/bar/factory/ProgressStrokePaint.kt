/*
 * Creates a new anti-aliased, stroke-only paint with round caps in the white resource color. Its
 * width is taken from ProgressBar.lineWidthOf(bar) when invoked.
 */
package app.view.bar.factory

import android.graphics.Paint
import com.belveza.box.R
import com.belveza.box.view.ProgressBar

internal class ProgressStrokePaint(
    private val bar: ProgressBar,
) : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bar.resources.getColor(R.color.white)
        strokeWidth = ProgressBar.lineWidthOf(bar)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
}
