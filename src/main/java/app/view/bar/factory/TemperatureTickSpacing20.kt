/*
 * Divides the bar height, less the ruler offset at both ends, by 20. For example, (540 − 40) / 20
 * gives 25.
 */
package app.view.bar.factory

import com.belveza.box.view.TemperatureControlBar

internal class TemperatureTickSpacing20(
    private val bar: TemperatureControlBar,
) : () -> Any {
    override fun invoke(): Any = (bar.height - TemperatureControlBar.rulerOffsetOf(bar) * 2) / 20
}
