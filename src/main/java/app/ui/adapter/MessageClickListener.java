/*
 * Click listener that captures an adapter, a row position and that row's message when it is made,
 * and passes them to dispatchItemClick on each tap.
 */
package app.ui.adapter;

import android.view.View;

import com.belveza.box.bean.AppMessage;

/** A tap on a row of the message overview: hands the row's position and message to the adapter's item listener. */
public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    /**
     * This is the position given when the listener was made at bind time, and it is not read again
     * on click.
     */
    public final int position;
    public final AppMessage message;

    public MessageClickListener(MessageAdapter adapter, int position, AppMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(position, message);
    }
}
