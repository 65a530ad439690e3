/*
 * Builds a new path holding one oval, traced counter-clockwise. It starts at the bar's line margin
 * start, is as wide as the dimen_4dp value and is as tall as the bar's current height.
 */
package app.view.bar.factory

import android.graphics.Path
import com.belveza.box.R
import com.belveza.box.view.TemperatureControlBar

internal class TemperatureThumbPath(
    private val bar: TemperatureControlBar,
) : () -> Path {
    override fun invoke(): Path {
        val radius = bar.resources.getDimension(R.dimen.dimen_4dp)
        return Path().apply {
            addOval(
                TemperatureControlBar.lineMarginStartOf(bar).toFloat(),
                0f,
                (TemperatureControlBar.lineMarginStartOf(bar) + radius),
                bar.height.toFloat(),
                Path.Direction.CCW
            )
        }
    }
}
