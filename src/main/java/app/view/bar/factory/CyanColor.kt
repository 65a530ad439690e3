/*
 * Returns the color int of resource color_00E5FE, read through the context on each call.
 */
package app.view.bar.factory

import android.content.Context
import com.belveza.box.R

internal class CyanColor(
    private val context: Context,
) : () -> Int {
    override fun invoke(): Int = context.resources.getColor(R.color.color_00E5FE)
}
