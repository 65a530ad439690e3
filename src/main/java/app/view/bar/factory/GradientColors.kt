/*
 * Builds a four-entry color array for a gradient: two resource colors, then two transparent
 * entries. All four are looked up again on each call.
 */
package app.view.bar.factory

import android.content.Context
import com.belveza.box.R

internal class GradientColors(
    private val context: Context,
) : () -> IntArray {
    override fun invoke(): IntArray = intArrayOf(
        context.resources.getColor(R.color.color_2C00D5),
        context.resources.getColor(R.color.color_00E5FE),
        context.resources.getColor(android.R.color.transparent),
        context.resources.getColor(android.R.color.transparent),
    )
}
