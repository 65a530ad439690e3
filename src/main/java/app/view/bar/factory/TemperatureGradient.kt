/*
 * Builds a horizontal gradient across the thumb's span, from thumb margin start to margin plus
 * thumb size, between the bar's shader start and end colors.
 */
package app.view.bar.factory

import android.graphics.LinearGradient
import android.graphics.Shader
import com.belveza.box.view.TemperatureControlBar

internal class TemperatureGradient(
    private val bar: TemperatureControlBar,
) : () -> LinearGradient {
    override fun invoke(): LinearGradient {
        val start = TemperatureControlBar.thumbMarginStartOf(bar).toFloat()
        // With a margin of 20 and a size of 40, the gradient runs from x 20 to x 60. CLAMP repeats
        // the end colors beyond that, and y stays 0, so the color varies only along x.
        val end = TemperatureControlBar.thumbMarginStartOf(bar) + TemperatureControlBar.thumbSizeOf(bar)
        return LinearGradient(
            start,
            0f,
            end.toFloat(),
            0f,
            TemperatureControlBar.shaderStartColorOf(bar),
            TemperatureControlBar.shaderEndColorOf(bar),
            Shader.TileMode.CLAMP
        )
    }
}
