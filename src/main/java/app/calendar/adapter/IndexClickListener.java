/*
 * Reports a tap on a history-adapter row through the base adapter's dispatchItemClick overload
 * that takes a position and two ints, passing 0 for both ints.
 */
package app.calendar.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class IndexClickListener implements View.OnClickListener {
    public final CalendarHistoryAdapter owner;
    /**
     * Row position fixed when the listener is created.
     */
    public final int position;

    public IndexClickListener(CalendarHistoryAdapter calendarHistoryAdapter, int position) {
        this.owner = calendarHistoryAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseBindingAdapter baseBindingAdapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(baseBindingAdapter, "this$0");
        baseBindingAdapter.dispatchItemClick(position, 0, 0);
    }
}
