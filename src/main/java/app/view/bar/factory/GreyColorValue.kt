/*
 * Parses a fixed hex string into an ARGB color int on each call, with no Context needed.
 */
package app.view.bar.factory

import android.graphics.Color

internal object GreyColorValue : () -> Int {
    override fun invoke(): Int = Color.parseColor("#666666")
}
