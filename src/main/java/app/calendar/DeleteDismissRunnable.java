/*
 * CalendarDeleteObserver posts this 300 ms after a successful delete. It closes the loading
 * dialog, returns RESULT_OK (-1) and finishes the activity.
 */
package app.calendar;

import com.belveza.box.ui.calendar.CalendarAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteDismissRunnable implements Runnable {

	public final CalendarAddActivity activity;
	@Override public final void run() {
		CalendarAddActivity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.getLoadingDialog2().dismiss();
		activity.setResult(
				-1);
		activity.finish();
	}
	public DeleteDismissRunnable(CalendarAddActivity calendarAddActivity) {
		this.activity = calendarAddActivity;
	}
}
