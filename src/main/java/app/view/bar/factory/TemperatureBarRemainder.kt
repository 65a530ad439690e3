/*
 * Mirrors TemperatureBarExtent by subtracting instead: thumb x minus radius minus dp5. For
 * example, 100 − 12 − 5 gives 83.
 */
package app.view.bar.factory

import com.belveza.box.view.TemperatureControlBar

internal class TemperatureBarRemainder(
    private val bar: TemperatureControlBar,
) : () -> Float {
    override fun invoke(): Float =
        TemperatureControlBar.thumbXOf(bar) - TemperatureControlBar.thumbRadiusOf(bar) - TemperatureControlBar.dp5Of(bar)
}
