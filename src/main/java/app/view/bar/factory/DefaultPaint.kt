/*
 * Creates a fresh anti-aliased Paint per call, so one caller's changes never reach another's.
 */
package app.view.bar.factory

import android.graphics.Paint

internal object DefaultPaint : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
