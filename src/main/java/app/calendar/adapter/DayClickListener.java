/*
 * Forwards a tap on a calendar row to the adapter's item-click dispatch. The row position and the
 * calendar are captured when the listener is created, and the dispatch receives them unchanged.
 */
package app.calendar.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.bean.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DayClickListener implements View.OnClickListener {
    public final Calendar $calendar;
    public final CalendarAdapter owner;
    /**
     * Fixed at bind time; if rows shift without being rebound, a click reports the position the
     * row had when it was bound.
     */
    public final int position;

    public DayClickListener(CalendarAdapter calendarAdapter, int position, Calendar calendar) {
        this.owner = calendarAdapter;
        this.position = position;
        this.$calendar = calendar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalendarAdapter calendarAdapter = this.owner;
        int position = this.position;
        Calendar calendar = this.$calendar;
        Intrinsics.checkNotNullParameter(calendarAdapter, "this$0");
        Intrinsics.checkNotNullParameter(calendar, "$calendar");
        calendarAdapter.dispatchItemClick(position, calendar);
    }
}
