/*
 * Click listener tied to one alarm row. On click it passes the captured slot and Alarm to the
 * owning DeviceMessageAdapter's dispatchItemClick, so the adapter knows which item was tapped.
 */
package app.message.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.bean.Alarm;

public final class AlarmClick implements View.OnClickListener {
    public final DeviceMessageAdapter owner;
    public final int slot;
    public final Alarm alarm;

    @Override
    public final void onClick(View view) {
        this.owner.dispatchItemClick(this.slot, this.alarm);
    }

    public AlarmClick(DeviceMessageAdapter deviceMessageAdapter, int slot, Alarm alarm) {
        this.owner = deviceMessageAdapter;
        this.slot = slot;
        this.alarm = alarm;
    }
}
