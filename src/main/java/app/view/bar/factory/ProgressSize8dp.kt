/*
 * Returns the dimen_8dp resource as a pixel value, read through the progress bar's resources.
 */
package app.view.bar.factory

import com.belveza.box.R
import com.belveza.box.view.ProgressBar

internal class ProgressSize8dp(
    private val bar: ProgressBar,
) : () -> Float {
    override fun invoke(): Float = bar.resources.getDimension(R.dimen.dimen_8dp)
}
