/*
 * Returns thumb x plus thumb radius plus the dp5 gap. For example, x 100, radius 12 and gap 5 give
 * 117.
 */
package app.view.bar.factory

import com.belveza.box.view.TemperatureControlBar

internal class TemperatureBarExtent(
    private val bar: TemperatureControlBar,
) : () -> Float {
    override fun invoke(): Float {
        val start = TemperatureControlBar.thumbXOf(bar)
        return start + TemperatureControlBar.thumbRadiusOf(bar) + TemperatureControlBar.dp5Of(bar)
    }
}
