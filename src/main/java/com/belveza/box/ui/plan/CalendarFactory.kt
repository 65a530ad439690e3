/*
 * Supplies a new Calendar set to the current time, for lazy.
 */
package com.belveza.box.ui.plan

import java.util.Calendar

object CalendarFactory: () -> Calendar {

  override fun invoke(): Calendar = Calendar.getInstance()
}
