/*
 * Creates a horizontal linear gradient across the bar's current width at its vertical center,
 * using three resource colors.
 */
package app.view.bar.factory

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import com.belveza.box.R
import com.belveza.box.view.HorizontalValueBar

internal class HorizontalBarGradient(
    private val bar: HorizontalValueBar,
    private val context: Context,
) : () -> Shader {
    /**
     * Width and height are read when invoked, so before layout both are 0. The stop array is built
     * as 0, width/2 and width, for example 0, 100 and 200 for a width of 200.
     */
    override fun invoke(): Shader = LinearGradient(
        0f,
        (bar.height / 2).toFloat(),
        bar.width.toFloat(),
        (bar.height / 2).toFloat(),
        intArrayOf(
            context.resources.getColor(R.color.color_E6E6E6_20),
            context.resources.getColor(R.color.color_CCCCCC),
            context.resources.getColor(R.color.color_E6E6E6_30),
        ),
        floatArrayOf(0f, bar.width / 2f, bar.width.toFloat()),
        Shader.TileMode.CLAMP
    )
}
