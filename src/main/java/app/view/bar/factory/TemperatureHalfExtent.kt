/*
 * Returns half the thumb size as a float. For example, a size of 40 gives 20.0.
 */
package app.view.bar.factory

import com.belveza.box.view.TemperatureControlBar

internal class TemperatureHalfExtent(
    private val bar: TemperatureControlBar,
) : () -> Float {
    override fun invoke(): Float = TemperatureControlBar.thumbSizeOf(bar) / 2f
}
