/*
 * Handles a tap on the resend control of a media card: it hides the card's resend group, flags the
 * message for resend and reports the tap to the adapter with action 0 for that row.
 */
package app.chat.message.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.bean.Message;

import app.databinding.MediaCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResendClickListener implements View.OnClickListener {
    public final ViewBinding binding;
    public final Message message;
    public final MessageAdapter adapter;
    /**
     * Captured when the row is bound; the position is passed unchanged to dispatchItemClick even
     * if rows have moved since.
     */
    public final int position;


    public ResendClickListener(ViewBinding binding, Message message, MessageAdapter adapter, int position) {
        this.binding = binding;
        this.message = message;
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        ViewBinding binding = this.binding;
        Message message = this.message;
        MessageAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(message, "$message");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The binding must be a MediaCardBinding; any other binding type fails this cast with a
        // ClassCastException before anything changes.
        MediaCardBinding cardBinding = (MediaCardBinding)binding;
        // The resend group is hidden before dispatch, and the message is flagged for resend so a
        // rebind keeps that state.
        cardBinding.groupResend.setVisibility(View.GONE);
        message.setResend(true);
        adapter.dispatchItemClick(position, message, 0);
    }
}
