/*
 * Turns a trigger into a LiveData delete request for the calendars selected in the owning history
 * view model. It collects the calendar id of each selected Calendar into one list and hands that
 * list to the repository's fetchLiveData.
 */
package app.calendar;

import app.http.repository.DeleteCalendarContinuation;
import app.http.repository.UserManager;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Calendar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SyncCalendarsAction implements Function {
    /**
     * The selection is read from this view model on every apply, so the ids reflect the selection
     * when the trigger fires, not when this action was created.
     */
    public final CalendarHistoryViewModel owner;

    public SyncCalendarsAction(CalendarHistoryViewModel calendarHistoryViewModel) {
        this.owner = calendarHistoryViewModel;
    }

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        CalendarHistoryViewModel calendarHistoryViewModel = this.owner;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(calendarHistoryViewModel, "this$0");
        ArrayList<String> arrayList = new ArrayList<>();
        // Selected entries that are not Calendar objects are skipped. An empty selection still
        // sends a request with an empty id list.
        for (Object next : calendarHistoryViewModel.selectedIds) {
            if (next instanceof Calendar) {
                arrayList.add(((Calendar) next).getCalendarId());
            }
        }
        UserManager repository2 = UserManager.INSTANCE;
        Intrinsics.checkNotNullParameter(arrayList, "calendarIds");
        return UserManager.fetchLiveData(new DeleteCalendarContinuation(arrayList));
    }
}
