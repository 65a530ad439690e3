/*
 * Creates a top-to-bottom gradient over the bar's full height between the shader start and end
 * colors. CLAMP fills beyond both ends, and height is 0 before layout.
 */
package app.view.bar.factory

import android.graphics.LinearGradient
import android.graphics.Shader
import com.belveza.box.view.TemperatureControlBar

internal class TemperatureVerticalGradient(
    private val bar: TemperatureControlBar,
) : () -> LinearGradient {
    override fun invoke(): LinearGradient = LinearGradient(
        0f,
        0f,
        0f,
        bar.height.toFloat(),
        TemperatureControlBar.shaderStartColorOf(bar),
        TemperatureControlBar.shaderEndColorOf(bar),
        Shader.TileMode.CLAMP
    )
}
