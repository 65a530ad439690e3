/*
 * Returns the font metrics of the paint that ProgressBar.textPaintOf gives for the bar, read at
 * call time.
 */
package app.view.bar.factory

import android.graphics.Paint
import com.belveza.box.view.ProgressBar

internal class ProgressFontMetrics(
    private val bar: ProgressBar,
) : () -> Paint.FontMetrics {
    override fun invoke(): Paint.FontMetrics = ProgressBar.textPaintOf(bar).fontMetrics
}
