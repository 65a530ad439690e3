/*
 * Divides the bar height, less the ruler offset at both ends, by 100. For example, (540 − 40) /
 * 100 gives 5.
 */
package app.view.bar.factory

import com.belveza.box.view.TemperatureControlBar

internal class TemperatureStep100(
    private val bar: TemperatureControlBar,
) : () -> Any {
    override fun invoke(): Any = (bar.height - TemperatureControlBar.rulerOffsetOf(bar) * 2) / 100
}
