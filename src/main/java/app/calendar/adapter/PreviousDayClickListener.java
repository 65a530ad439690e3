/*
 * Click listener for a history-adapter row that dispatches the captured calendar with a position
 * one lower than the row it was bound to.
 */
package app.calendar.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.bean.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousDayClickListener implements View.OnClickListener {
    public final Calendar $calendar;
    public final CalendarHistoryAdapter owner;
    /**
     * Captured at bind time; the shift by one happens only when the click is dispatched.
     */
    public final int position;

    public PreviousDayClickListener(CalendarHistoryAdapter calendarHistoryAdapter, int position, Calendar calendar) {
        this.owner = calendarHistoryAdapter;
        this.position = position;
        this.$calendar = calendar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarHistoryAdapter calendarHistoryAdapter = this.owner;
        int position = this.position;
        Calendar calendar = this.$calendar;
        Intrinsics.checkNotNullParameter(calendarHistoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(calendar, "$calendar");
        // A row bound at position 3 dispatches index 2. A row bound at position 0 dispatches -1.
        calendarHistoryAdapter.dispatchItemClick(position - 1, calendar);
    }
}
