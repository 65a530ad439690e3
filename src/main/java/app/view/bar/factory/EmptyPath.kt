/*
 * Returns a new, empty Path on each call for the caller to fill.
 */
package app.view.bar.factory

import android.graphics.Path

internal object EmptyPath : () -> Path {
    override fun invoke(): Path = Path()
}
