/*
 * Returns the dimen_7dp resource converted to pixels through the temperature bar's resources, on
 * each call.
 */
package app.view.bar.factory

import com.belveza.box.R
import com.belveza.box.view.TemperatureControlBar

internal class ResourceDimen7dp(
    private val bar: TemperatureControlBar,
) : () -> Float {
    override fun invoke(): Float = bar.resources.getDimension(R.dimen.dimen_7dp)
}
