/*
 * Creates a PathMeasure over the bar's line background path. Because forceClosed is false, no
 * closing segment is added to its length.
 */
package app.view.bar.factory

import android.graphics.PathMeasure
import com.belveza.box.view.TemperatureControlBar

internal class TemperaturePathMeasure(
    private val bar: TemperatureControlBar,
) : () -> PathMeasure {
    override fun invoke(): PathMeasure = PathMeasure(TemperatureControlBar.lineBgPathOf(bar), false)
}
