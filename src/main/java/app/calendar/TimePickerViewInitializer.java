/*
 * Sets up the custom layout of the activity's time picker. It stores the tv_title TextView in the
 * shared tvTitle reference, which TimeSelectListener later reads to show the date under the
 * wheels. It then sets the title's initial text from activity.curCalendar and wires the cancel and
 * confirm buttons.
 */
package app.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.belveza.box.R;
import com.belveza.box.ui.calendar.CalendarAddActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimePickerViewInitializer implements CustomListener {

	public final Ref.ObjectRef<TextView> tvTitle;
	public final CalendarAddActivity activity;
	@Override public final void customLayout(View view) {
		Ref.ObjectRef titleRef = this.tvTitle;
		CalendarAddActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(titleRef, "$tvTitle");
		Intrinsics.checkNotNullParameter(activity, "this$0");
		View findViewById = view.findViewById(R.id.tv_title);
		Intrinsics.checkNotNullExpressionValue(findViewById, "it.findViewById<TextView>(R.id.tv_title)");
		// This must run before TimeSelectListener fires, because that listener throws an
		// uninitialized-property error until tvTitle.element is set.
		titleRef.element = (TextView) findViewById;
		SimpleDateFormat simpleDateFormat;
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
		// curCalendar must be set before the picker is built; otherwise no title can be written
		// and an error is thrown.
		Calendar calendar = activity.curCalendar;
		if (calendar == null) {
			Intrinsics.throwUninitializedPropertyAccessException("curCalendar");
			throw null;
		}
		textView.setText(simpleDateFormat.format(calendar.getTime()).toString());
		((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new TimePickerCancelClickListener(activity));
		((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(new TimePickerConfirmClickListener(activity));
	}
	public TimePickerViewInitializer(Ref.ObjectRef<TextView> titleRef, CalendarAddActivity calendarAddActivity) {
		this.tvTitle = titleRef;
		this.activity = calendarAddActivity;
	}
}
