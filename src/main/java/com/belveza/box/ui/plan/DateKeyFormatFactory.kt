/*
 * Creates a new formatter producing eight-digit keys of year, month and day, without separators.
 */
package com.belveza.box.ui.plan

import java.text.SimpleDateFormat
import java.util.Locale

object DateKeyFormatFactory: () -> SimpleDateFormat {

  override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
}
