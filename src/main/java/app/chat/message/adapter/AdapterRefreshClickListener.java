package app.chat.message.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that asks the adapter's owner to refresh the whole list.
 */
public final class AdapterRefreshClickListener implements View.OnClickListener {

    public final MessageAdapter adapter;

    public AdapterRefreshClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        MessageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Position -1, no message and action -1 together mark a request that concerns no
        // single row.
        adapter.dispatchItemClick(-1, "", -1);
    }




}
