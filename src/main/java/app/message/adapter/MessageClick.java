/*
 * Click listener tied to one message row. On click it passes the captured slot and Message to
 * DeviceMessageAdapter.dispatchItemClick, the same call AlarmClick and CalendarClick make with
 * their own item types.
 */
package app.message.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.bean.Message;

public final class MessageClick implements View.OnClickListener {
    public final DeviceMessageAdapter owner;
    public final int slot;
    public final Message message;

    @Override
    public final void onClick(View view) {
        this.owner.dispatchItemClick(this.slot, this.message);
    }

    public MessageClick(DeviceMessageAdapter deviceMessageAdapter, int slot, Message message) {
        this.owner = deviceMessageAdapter;
        this.slot = slot;
        this.message = message;
    }
}
