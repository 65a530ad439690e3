/*
 * Builds a filled, anti-aliased sans-serif paint. Its size, stroke width and color come from the
 * bar's text size, line width and ruler color at call time.
 */
package app.view.bar.factory

import android.graphics.Paint
import android.graphics.Typeface
import com.belveza.box.view.TemperatureControlBar

internal class TemperatureTextPaint(
    private val bar: TemperatureControlBar,
) : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TemperatureControlBar.textSizeOf(bar)
        strokeWidth = TemperatureControlBar.lineWidthOf(bar).toFloat()
        // Right alignment makes the x given to drawText the right end of the text.
        textAlign = Paint.Align.RIGHT
        color = TemperatureControlBar.rulerColorOf(bar)
        typeface = Typeface.SANS_SERIF
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.MITER
    }
}
