/*
 * Observes the Result of deleting an event from the calendar edit screen. On success it reuses the
 * activity's loading dialog to show delete_success and posts DeleteDismissRunnable for 300 ms
 * later; that runnable closes the dialog, returns RESULT_OK and finishes the activity. On failure
 * the screen stays open and the exception's message is shown as a toast.
 */
package app.calendar;

import androidx.lifecycle.Observer;

import com.belveza.box.R;
import com.belveza.box.ui.calendar.CalendarAddActivity;

import app.util3.ToastUtils;
import app.ui.dialog.LoadingDialog;
import app.util3.ResultReader;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDeleteObserver implements Observer {

	public final CalendarAddActivity activity;

	@Override public final void onChanged(Object obj) {
		CalendarAddActivity activity = this.activity;
		Result result = (Result) obj;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullExpressionValue(result, "it");
		if (ResultReader.exceptionOf(result) == null) {
			LoadingDialog loadingDialog2 = activity.getLoadingDialog2();
			String string = activity.getString(
							R.string.delete_success);
			Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_success)");
			loadingDialog2.setMessage(string);
			loadingDialog2.show();
			activity.getHandler().postDelayed(new DeleteDismissRunnable(activity), 300L);
		} else {
			Throwable exceptionOrNull = ResultReader.exceptionOf(result);
			if (exceptionOrNull != null) {
				String message = exceptionOrNull.getMessage();
				// If the exception has no message, the failure produces no visible feedback.
				if (message != null) {
					ToastUtils.show(
							message,
							0,
							0,
							3);
				}
			}
		}
	}
	public CalendarDeleteObserver(CalendarAddActivity calendarAddActivity) {
		this.activity = calendarAddActivity;
	}
}
