/*
 * Builds an anti-aliased paint with a resource color, round caps, a 7dp stroke width and a 13sp
 * text size.
 */
package app.view.bar.factory

import android.content.Context
import android.graphics.Paint
import com.belveza.box.R
import com.belveza.box.view.HorizontalValueBar

internal class HorizontalBarLabelPaint(
    private val bar: HorizontalValueBar,
    private val context: Context,
) : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Color and text size come from the bar's resources, while stroke width comes from the
        // separate context's resources.
        color = bar.resources.getColor(R.color.color_DCCA9E)
        strokeWidth = context.resources.getDimension(R.dimen.dimen_7dp)
        strokeCap = Paint.Cap.ROUND
        textSize = bar.resources.getDimension(R.dimen.dimen_13sp)
    }
}
