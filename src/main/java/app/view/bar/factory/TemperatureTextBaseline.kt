/*
 * Averages the ascent and descent of the bar's paint. For example, ascent −20 and descent 6 give
 * −7, the glyph midpoint's offset from the baseline.
 */
package app.view.bar.factory

import com.belveza.box.view.TemperatureControlBar

internal class TemperatureTextBaseline(
    private val bar: TemperatureControlBar,
) : () -> Float {
    override fun invoke(): Float =
        (TemperatureControlBar.paintOf(bar).fontMetrics.ascent + TemperatureControlBar.paintOf(bar).fontMetrics.descent) / 2
}
