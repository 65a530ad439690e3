/*
 * Keeps the picker title in step with the wheels. On every change of the selected date, it formats
 * the date with allDayDisplayFormat for all-day events, or getDateFormat otherwise, and writes it
 * to the TextView held in tvTitle. The all-day flag is read on each change, so switching the event
 * type affects the next update. TimePickerViewInitializer must have filled tvTitle first.
 */
package app.calendar;

import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.belveza.box.ui.calendar.CalendarAddActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeSelectListener implements OnTimeSelectChangeListener {

	public final CalendarAddActivity activity;
	public final Ref.ObjectRef<TextView> tvTitle;
	@Override public final void onTimeSelectChanged(Date date) {
		SimpleDateFormat simpleDateFormat;
		CalendarAddActivity activity = this.activity;
		Ref.ObjectRef titleRef = this.tvTitle;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(titleRef, "$tvTitle");
		if (activity.getViewModel().calendar.isAllDay()) {
			simpleDateFormat = activity.allDayDisplayFormat.getValue();
		} else {
			simpleDateFormat = activity.getDateFormat();
		}
		TextView textView = (TextView) titleRef.element;
		if (textView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
			throw null;
		}
		textView.setText(simpleDateFormat.format(date).toString());
	}
	public TimeSelectListener(CalendarAddActivity calendarAddActivity, Ref.ObjectRef<TextView> titleRef) {
		this.activity = calendarAddActivity;
		this.tvTitle = titleRef;
	}
}
