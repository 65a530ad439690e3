/*
 * Click listener that captures an adapter, a row position and that row's message when it is made,
 * and passes them to dispatchItemClick on each tap.
 */
package app.ui.adapter;

import android.view.View;

import com.belveza.box.bean.AppMessage;

/** A tap on a row of a message list: hands the row's position and message to the adapter's item listener. */
public final class InfoClickListener implements View.OnClickListener {
    public final MessageInfoAdapter adapter;
    /**
     * This is the position given when the listener was made at bind time, and it is not read again
     * on click.
     */
    public final int position;
    public final AppMessage.Info info;

    public InfoClickListener(MessageInfoAdapter adapter, int position, AppMessage.Info info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.dispatchItemClick(position, info);
    }
}
