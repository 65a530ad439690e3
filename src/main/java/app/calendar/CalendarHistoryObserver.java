/*
 * Rebuilds the calendar history list from a loaded Result and switches between the list and an
 * empty placeholder. Each CalendarItem group is appended to the view model's items, followed by
 * all of its child items. The adapter is then refreshed, and the action panel is enabled only when
 * at least one row exists. A failed Result keeps the previous rows and only toasts the exception
 * message.
 */
package app.calendar;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Calendar;
import com.belveza.box.ui.calendar.CalendarHistoryActivity;

import app.calendar.adapter.CalendarHistoryAdapter;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import app.databinding.GroupListBinding;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class CalendarHistoryObserver implements Observer {

	public final CalendarHistoryActivity activity;
	@Override public final void onChanged(Object obj) {
		CalendarHistoryActivity activity = this.activity;
		Result result = (Result) obj;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullExpressionValue(result, "it");
		if (ResultReader.exceptionOf(result) == null) {
			// items is cleared first so that a reload replaces the old rows instead of appending
			// to them.
			activity.getViewModel().items.clear();
			Object current = ResultReader.valueOf(result);
			if (current instanceof Result.Failure) {
				current = null;
			}
			List list = (List) current;
			// A null value, or a value that is itself a Result.Failure, is treated as an empty
			// list rather than as an error.
			if (list == null) {
				list = EmptyList.INSTANCE;
			}
			Iterator it = list.iterator();
			while (it.hasNext()) {
				// Example: group A with children a1 and a2, plus group B with no children, gives
				// the rows A, a1, a2, B.
				Calendar.CalendarItem calendarItem = (Calendar.CalendarItem) it.next();
				activity.getViewModel().items.add(calendarItem);
				activity.getViewModel().items.addAll(calendarItem.getItems());
			}
			activity.getAdapter().notifyDataSetChanged();
			// With no rows, the action panel is neither selected nor clickable, the placeholder is
			// shown, and the RecyclerView is set to INVISIBLE (4), which hides it but keeps its
			// layout space.
			if (activity.getViewModel().items.isEmpty()) {
				((GroupListBinding) activity.getBinding()).actionPanel.groupContent.setSelected(false);
				((GroupListBinding) activity.getBinding()).actionPanel.groupContent.setClickable(
								false);
				((GroupListBinding) activity.getBinding()).groupContent.setVisibility(View.VISIBLE);
				((GroupListBinding) activity.getBinding()).recyclerView.setVisibility(
								4);
				return;
			}
			((GroupListBinding) activity.getBinding()).actionPanel.groupContent.setClickable(
							true);
			((GroupListBinding) activity.getBinding()).actionPanel.groupContent.setSelected(
							true);
			((GroupListBinding) activity.getBinding()).groupContent.setVisibility(View.INVISIBLE);
			((GroupListBinding) activity.getBinding()).recyclerView.setVisibility(View.VISIBLE);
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
	public CalendarHistoryObserver(CalendarHistoryActivity calendarHistoryActivity) {
		this.activity = calendarHistoryActivity;
	}
}
