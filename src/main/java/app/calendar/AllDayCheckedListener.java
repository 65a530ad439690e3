/*
 * Resets the event's time range when the all-day switch on the calendar edit screen changes. The
 * start becomes the current moment. The end becomes the same moment for an all-day event, or one
 * hour later for a timed one. It then writes the formatted start, end and action date into the
 * view model's Calendar bean, clears every repeat setting and refreshes the three text views.
 */
package app.calendar;

import android.widget.CompoundButton;

import com.belveza.box.R;
import com.belveza.box.ui.calendar.CalendarAddActivity;


import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class AllDayCheckedListener implements CompoundButton.OnCheckedChangeListener {

	public final CalendarAddActivity activity;
	@Override public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		CalendarAddActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Only an enabled switch triggers the reset, so state changes made while it is disabled
		// leave the event untouched.
		if (compoundButton.isEnabled()) {
			Calendar instance = Calendar.getInstance();
			Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
			activity.curCalendar = instance;
			CalendarAddViewModel viewModel = activity.getViewModel();
			Calendar calendar = activity.curCalendar;
			if (calendar == null) {
				Intrinsics.throwUninitializedPropertyAccessException("curCalendar");
				throw null;
			}
			viewModel.startDate = calendar.getTime();
			Calendar endCalendar = Calendar.getInstance();
			if (!isChecked) {
				// Field 10 is Calendar.HOUR, and the lenient calendar carries any overflow. For
				// example, 11:40 PM becomes 12:40 AM on the next day.
				endCalendar.set(10, endCalendar.get(10) + 1);
			}
			activity.getViewModel().endDate = endCalendar.getTime();
			// Stored start and end strings use allDayTimeFormat for all-day events and
			// getDateTimeFormat otherwise. The action date always uses actionDateFormat.
			SimpleDateFormat value = isChecked ? activity.allDayTimeFormat.getValue() : activity.getDateTimeFormat();
			com.belveza.box.bean.Calendar event = activity.getViewModel().calendar;
			event.setAllDay(isChecked);
			event.setActionDate(activity.actionDateFormat.getValue().format(activity.getViewModel().startDate).toString());
			event.setStartTime(value.format(activity.getViewModel().startDate).toString());
			event.setEndTime(value.format(activity.getViewModel().endDate).toString());
			// Toggling drops any repeat rule: repeatType goes back to "1" and the monthly, daily
			// and weekday fields are emptied, which matches the no_repeat label.
			event.setRepeatType("1");
			event.setMonthly("");
			event.setDaily("");
			event.setDayOfWeek("");
			activity.getBinding().textView4.setText("");
			activity.getBinding().textView.setText("");
			activity.getBinding().textView2.setText(activity.getString(
							R.string.no_repeat));
			activity.getBinding().textView4.setText(activity.getViewModel().calendar.getStartTime());
			activity.getBinding().textView.setText(activity.getViewModel().calendar.getEndTime());
		}
	}
	public AllDayCheckedListener(CalendarAddActivity calendarAddActivity) {
		this.activity = calendarAddActivity;
	}
}
