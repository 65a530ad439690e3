/*
 * Handles a tap on the resend control of a progress card in the same way as for media cards: it
 * hides the resend group, flags the message for resend, then reports the tap to the adapter with
 * action 0.
 */
package app.chat.message.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.bean.Message;

import app.databinding.ProgressCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResendRetryClickListener  implements View.OnClickListener {


    public final ViewBinding binding;
    public final Message message;
    public final MessageAdapter adapter;
    public final int position;

    public ResendRetryClickListener(ViewBinding binding, Message message, MessageAdapter adapter, int position) {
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
        Intrinsics.checkNotNullParameter(binding,  "$binding");
        Intrinsics.checkNotNullParameter(message,  "$message");
        Intrinsics.checkNotNullParameter(adapter,  "this$0");
        // The binding must be a ProgressCardBinding. The group is hidden before dispatch, so the
        // control is gone even if dispatchItemClick throws.
        ProgressCardBinding cardBinding = (ProgressCardBinding)binding;
        cardBinding.groupResend.setVisibility(View.GONE);
        message.setResend(true);

        adapter.dispatchItemClick(position, message, 0);
    }




}
