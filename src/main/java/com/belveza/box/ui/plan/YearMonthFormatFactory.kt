/*
 * Creates a new formatter writing six digits: a four-digit year, then a two-digit month.
 */
package com.belveza.box.ui.plan

import java.text.SimpleDateFormat
import java.util.Locale

object YearMonthFormatFactory: () -> SimpleDateFormat {

  override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyyMM", Locale.CHINA)
}
