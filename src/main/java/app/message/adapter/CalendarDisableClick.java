/*
 * Click listener that passes the captured slot and Calendar to CalendarAdapter.dispatchItemClick
 * with 0 as the third argument. CalendarEnableClick passes 1 instead, and that value is the only
 * difference between the two.
 */
package app.message.adapter;

import android.view.View;

import com.belveza.box.bean.Calendar;

public final class CalendarDisableClick implements View.OnClickListener {
    public final CalendarAdapter owner;
    public final int slot;
    public final Calendar calendar;

    @Override
    public final void onClick(View view) {
        this.owner.dispatchItemClick(this.slot, this.calendar, 0);
    }

    public CalendarDisableClick(CalendarAdapter calendarAdapter, int slot, Calendar calendar) {
        this.owner = calendarAdapter;
        this.slot = slot;
        this.calendar = calendar;
    }
}
