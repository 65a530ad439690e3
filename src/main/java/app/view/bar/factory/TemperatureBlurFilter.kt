/*
 * Creates a NORMAL blur mask filter, which blurs both inside and outside shape edges, with the
 * dimen_1dp resource in pixels as its radius.
 */
package app.view.bar.factory

import android.graphics.BlurMaskFilter
import com.belveza.box.R
import com.belveza.box.view.TemperatureControlBar

internal class TemperatureBlurFilter(
    private val bar: TemperatureControlBar,
) : () -> BlurMaskFilter {
    override fun invoke(): BlurMaskFilter = BlurMaskFilter(
        bar.resources.getDimension(R.dimen.dimen_1dp),
        BlurMaskFilter.Blur.NORMAL
    )
}
