/*
 * Cancel button handler for the time picker's custom layout. It dismisses the activity's
 * timePicker without calling returnData. It throws an uninitialized-property error if timePicker
 * has not been created yet.
 */
package app.calendar;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.belveza.box.ui.calendar.CalendarAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerCancelClickListener implements View.OnClickListener {

	public final CalendarAddActivity activity;
	@Override public final void onClick(View view) {
		CalendarAddActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		BasePickerView basePickerView = activity.timePicker;
		if (basePickerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("timePicker");
			throw null;
		}
		basePickerView.dismiss();
	}
	public TimePickerCancelClickListener(CalendarAddActivity calendarAddActivity) {
		this.activity = calendarAddActivity;
	}
}
