/*
 * Creates a new formatter writing year, month and day separated by dots.
 */
package com.belveza.box.ui.plan

import java.text.SimpleDateFormat
import java.util.Locale

object DottedDateFormatFactory : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
}
