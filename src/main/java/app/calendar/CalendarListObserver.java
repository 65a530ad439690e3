/*
 * Refills the calendar screen's list from a loaded Result. It clears the view model's items, adds
 * each CalendarItem group followed by its child items, and tells the adapter the whole data set
 * changed. A null value or a Result.Failure value is treated as an empty list. A failed Result
 * keeps the old rows and toasts the exception message if it has one.
 */
package app.calendar;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Calendar;
import com.belveza.box.ui.calendar.CalendarActivity;

import app.calendar.adapter.CalendarAdapter;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CalendarListObserver implements Observer {

	public final CalendarActivity activity;
	@Override public final void onChanged(Object obj) {
		CalendarActivity activity = this.activity;
		Result result = (Result) obj;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Iterable<Calendar.CalendarItem> iterable;
		Intrinsics.checkNotNullExpressionValue(result, "it");
		if (ResultReader.exceptionOf(result) == null) {
			activity.getViewModel().items.clear();
			Object current = ResultReader.valueOf(result);
			if (current instanceof Result.Failure) {
				iterable = null;
			} else {
				iterable = (List<Calendar.CalendarItem>) current;
			}
			if (iterable == null) {
				iterable = (List) EmptyList.INSTANCE;
			}
			// Example: groups with 3 and 0 children give 1 + 3 + 1 = 5 rows, and each group row
			// comes directly before its own children.
			for (Calendar.CalendarItem calendarItem : iterable) {
				activity.getViewModel().items.add(calendarItem);
				activity.getViewModel().items.addAll(calendarItem.getItems());
			}
			activity.getAdapter().notifyDataSetChanged();
		} else {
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
	}
	public CalendarListObserver(CalendarActivity calendarActivity) {
		this.activity = calendarActivity;
	}
}
