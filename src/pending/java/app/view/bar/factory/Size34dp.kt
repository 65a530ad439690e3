/*
 * Returns whatever ErrorLogger.resolveDimension gives for dimen_34dp in this context, typed as
 * Any.
 */
package app.view.bar.factory

import android.content.Context
import app.util2.ErrorLogger
import com.belveza.box.R

internal class Size34dp(
    private val context: Context,
) : () -> Any {
    override fun invoke(): Any = ErrorLogger.resolveDimension(context, R.dimen.dimen_34dp)
}
