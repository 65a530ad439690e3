package app.message.adapter;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import com.belveza.box.bean.Message;

/**
 * Reports a click on a message row to the device message adapter, passing the slot captured when
 * the listener was built.
 */
public final class MessageClick implements View.OnClickListener {
    public final DeviceMessageAdapter owner;
    public final int slot;
    public final Message message;

    @Override
    public final void onClick(View view) {
        // The slot is the value held at construction, so it is stale if rows move without
        // rebinding.
        BaseBindingAdapter.onItemClick$default(this.owner, this.slot, this.message, 0, 4, null);
    }

    public MessageClick(DeviceMessageAdapter deviceMessageAdapter, int slot, Message message) {
        this.owner = deviceMessageAdapter;
        this.slot = slot;
        this.message = message;
    }
}
