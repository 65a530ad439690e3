/*
 * Returns thumb margin start plus thumb radius. For example, a margin of 20 and a radius of 12
 * give 32.
 */
package app.view.bar.factory

import com.belveza.box.view.TemperatureControlBar

internal class TemperatureBarStart(
    private val bar: TemperatureControlBar,
) : () -> Float {
    override fun invoke(): Float {
        val start = TemperatureControlBar.thumbMarginStartOf(bar)
        return start + TemperatureControlBar.thumbRadiusOf(bar)
    }
}
