/*
 * Writes one debug line: the label, then the value with no separator.
 */
package app.healthy.target.plan

import app.util3.LogUtil

/** The plan list's debug log: a value under its label. */
object ErrorLogger {
    fun log(value: Any?, label: String) = LogUtil.d("$label$value")
}
