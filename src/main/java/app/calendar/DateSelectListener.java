/*
 * Applies a date chosen in the picker to the field named by the activity's pickTarget: 0 sets the
 * start, 1 sets the end, and any other value changes nothing. Each branch writes both the
 * on-screen text and the stored bean string. All-day events use the all-day formats, and timed
 * events use the date and date-time formats. The listener keeps the end from falling before the
 * start, either by clamping a new end or by moving the end after a new start.
 */
package app.calendar;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belveza.box.ui.calendar.CalendarAddActivity;


import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateSelectListener implements OnTimeSelectListener {

	public final CalendarAddActivity activity;
	@Override
	public final void onTimeSelect(Date date, View view) {
		SimpleDateFormat displayFormat;
		SimpleDateFormat valueFormat;
		CalendarAddActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (activity.getViewModel().calendar.isAllDay()) {
			displayFormat = activity.allDayDisplayFormat.getValue();
		} else {
			displayFormat = activity.getDateFormat();
		}
		if (activity.getViewModel().calendar.isAllDay()) {
			valueFormat = activity.allDayTimeFormat.getValue();
		} else {
			valueFormat = activity.getDateTimeFormat();
		}
		int target = activity.pickTarget;
		if (target != 0) {
			if (target == 1) {
				activity.getViewModel().endDate = date;
				// Example: with a start of 10:00, choosing 09:00 as the end stores an end of
				// 10:00.
				if (date.before(activity.getViewModel().startDate)) {
					CalendarAddViewModel viewModel = activity.getViewModel();
					viewModel.endDate = viewModel.startDate;
				}
				activity.getBinding().textView.setText(displayFormat.format(activity.getViewModel().endDate).toString());
				com.belveza.box.bean.Calendar calendar = activity.getViewModel().calendar;
				String endTime = valueFormat.format(activity.getViewModel().endDate).toString();
				calendar.setEndTime(endTime);
				return;
			}
			return;
		}
		activity.getViewModel().startDate = date;
		activity.getBinding().textView4.setText(displayFormat.format(date).toString());
		// The action date always follows the start and is written with actionDateFormat, whether
		// or not the event is all-day.
		activity.getViewModel().calendar.setActionDate(activity.actionDateFormat.getValue().format(date).toString());
		com.belveza.box.bean.Calendar event = activity.getViewModel().calendar;
		String startTime = valueFormat.format(date).toString();
		event.setStartTime(startTime);
		// If no end exists yet, nothing is adjusted. For a timed event with an end of 15:00, a new
		// start of 16:00 moves the end to 17:00 (field 10 is Calendar.HOUR). An all-day event gets
		// an end equal to the new start.
		if (activity.getViewModel().endDate != null && date.after(activity.getViewModel().endDate)) {
			Calendar instance = Calendar.getInstance();
			instance.setTime(date);
			if (!activity.getViewModel().calendar.isAllDay()) {
				instance.set(10, instance.get(10) + 1);
			}
			activity.getViewModel().endDate = instance.getTime();
			activity.getBinding().textView.setText(displayFormat.format(instance.getTime()).toString());
			com.belveza.box.bean.Calendar updated = activity.getViewModel().calendar;
			String endTime = valueFormat.format(instance.getTime()).toString();
			updated.setEndTime(endTime);
		}
	}
	public DateSelectListener(CalendarAddActivity calendarAddActivity) {
		this.activity = calendarAddActivity;
	}
}
