/*
 * Click listener tied to one calendar row. On click it passes the captured slot and Calendar to
 * DeviceMessageAdapter.dispatchItemClick, the same call AlarmClick and MessageClick make with
 * their own item types.
 */
package app.message.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.bean.Calendar;

public final class CalendarClick implements View.OnClickListener {
    public final DeviceMessageAdapter owner;
    public final int slot;
    public final Calendar calendar;

    @Override
    public final void onClick(View view) {
        this.owner.dispatchItemClick(this.slot, this.calendar);
    }

    public CalendarClick(DeviceMessageAdapter deviceMessageAdapter, int slot, Calendar calendar) {
        this.owner = deviceMessageAdapter;
        this.slot = slot;
        this.calendar = calendar;
    }
}
