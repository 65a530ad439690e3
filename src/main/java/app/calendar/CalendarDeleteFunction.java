/*
 * Maps a trigger value to the result of UserManager.deleteCalendars for the calendarId of the view
 * model's Calendar bean. The id is read when apply runs, so the bean must already hold the event
 * being deleted.
 */
package app.calendar;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDeleteFunction implements Function {

	public final CalendarAddViewModel viewModel;
	@Override public final Object apply(Object obj) {
		CalendarAddViewModel viewModel = this.viewModel;
		Boolean isEdit = (Boolean) obj;
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		return UserManager.INSTANCE.deleteCalendars(viewModel.calendar.getCalendarId());
	}
	public CalendarDeleteFunction(CalendarAddViewModel calendarAddViewModel) {
		this.viewModel = calendarAddViewModel;
	}
}
