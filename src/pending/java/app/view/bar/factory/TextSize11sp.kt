/*
 * Returns whatever ErrorLogger.resolveDimension gives for dimen_11sp in this context, typed as
 * Any.
 */
package app.view.bar.factory

import android.content.Context
import app.util2.ErrorLogger
import com.belveza.box.R

internal class TextSize11sp(
    private val context: Context,
) : () -> Any {
    override fun invoke(): Any = ErrorLogger.resolveDimension(context, R.dimen.dimen_11sp)
}
