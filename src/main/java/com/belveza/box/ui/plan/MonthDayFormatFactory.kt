/*
 * Creates a new formatter writing a two-digit month and day separated by a slash.
 */
package com.belveza.box.ui.plan

import java.text.SimpleDateFormat
import java.util.Locale

object MonthDayFormatFactory : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("MM/dd", Locale.CHINA)
}
