/*
 * Handles the Result of clearing the calendar history. The loading indicator is dismissed before
 * the outcome is checked, so it closes on both success and failure. On failure the list is left as
 * it was, and the exception's message, when it has one, is shown as a toast.
 */
package app.calendar;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.calendar.CalendarHistoryActivity;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import app.ui.base.BaseActivity;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarHistoryClearObserver implements Observer {

	public final CalendarHistoryActivity activity;
	@Override public final void onChanged(Object obj) {
		BaseActivity activity = this.activity;
		Result result = (Result) obj;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.dismissLoading();
		Intrinsics.checkNotNullExpressionValue(result, "it");
		// Success shows a fixed confirmation toast and loads the (now empty) history again.
		if (ResultReader.exceptionOf(result) == null) {
			// resultTrigger lives in the history view model, and the success toast is shown only
			// after it has been set.
			this.activity.getViewModel().getResultTrigger().setValue(true);
			ToastUtils.show(
							"清空历史日程成功",
							0,
							0,
							3);
			return;
		}
		Throwable exceptionOrNull = ResultReader.exceptionOf(result);
		if (exceptionOrNull != null) {
			String message = exceptionOrNull.getMessage();
			if (message != null) {
				ToastUtils.show(
								message,
								0,
								0,
								3);
			}
		}
	}
	public CalendarHistoryClearObserver(CalendarHistoryActivity calendarHistoryActivity) {
		this.activity = calendarHistoryActivity;
	}
}
