/*
 * Confirm button handler for the time picker's custom layout. It first calls returnData on the
 * activity's timePicker, which in the pickerview library hands the selected time to the picker's
 * time-select listener, and then dismisses the picker. The cancel handler skips the first step.
 * timePicker must exist before the button is pressed, or an uninitialized-property error is
 * thrown.
 */
package app.calendar;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belveza.box.ui.calendar.CalendarAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerConfirmClickListener implements View.OnClickListener {

	public final CalendarAddActivity activity;
	@Override public final void onClick(View view) {
		CalendarAddActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		TimePickerView timePickerView = activity.timePicker;
		if (timePickerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("timePicker");
			throw null;
		}
		timePickerView.returnData();
		BasePickerView basePickerView = activity.timePicker;
		if (basePickerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("timePicker");
			throw null;
		}
		basePickerView.dismiss();
	}
	public TimePickerConfirmClickListener(CalendarAddActivity calendarAddActivity) {
		this.activity = calendarAddActivity;
	}
}
