/*
 * Returns a new two-element float array of zeros on every call.
 */
package app.view.bar.factory

internal object ZeroOffsetArray : () -> FloatArray {
    override fun invoke(): FloatArray = FloatArray(2) { 0f }
}
