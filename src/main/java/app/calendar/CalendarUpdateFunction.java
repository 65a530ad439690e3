/*
 * Maps a trigger value to the LiveData that UserManager.fetchLiveData returns for an
 * AddCalendarCoroutine built around the view model's Calendar bean. The bean is read when apply
 * runs, so the coroutine receives the fields the edit screen has filled in by that point.
 */
package app.calendar;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Calendar;

import app.http.repository.AddCalendarCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarUpdateFunction implements Function {

	public final CalendarAddViewModel viewModel;
	@Override public final Object apply(Object obj) {
		CalendarAddViewModel viewModel = this.viewModel;
		Boolean isEdit = (Boolean) obj;
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		UserManager companion = UserManager.INSTANCE;
		Calendar calendar = viewModel.calendar;
		Intrinsics.checkNotNullParameter(calendar, "calendar");
		return UserManager.fetchLiveData(new AddCalendarCoroutine(calendar));
	}
	public CalendarUpdateFunction(CalendarAddViewModel calendarAddViewModel) {
		this.viewModel = calendarAddViewModel;
	}
}
