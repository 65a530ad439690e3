/*
 * Handles a tap on a voice message in a detail card. It toggles the row's frame animation, moves
 * the adapter's shared playingPosition to this row and refreshes the row that played before. It
 * then hides the row's new-message marker and reports a play request to the adapter.
 */
package app.chat.message.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.bean.Message;

import app.databinding.DetailCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VoicePlayClickListener implements View.OnClickListener {
    public final Message message;
    public final ViewBinding binding;
    public final int position;
    public final AnimationDrawable animDrawable;
    public final MessageAdapter adapter;

    public VoicePlayClickListener(MessageAdapter adapter, int position, AnimationDrawable anim, ViewBinding binding,
            Message message) {
        this.adapter = adapter;
        this.position = position;
        this.animDrawable = anim;
        this.binding = binding;
        this.message = message;

    }

    @Override
    public final void onClick(View v) {
        MessageAdapter adapter = this.adapter;
        int position = this.position;
        AnimationDrawable animDrawable = this.animDrawable;
        ViewBinding binding = this.binding;
        Message message = this.message;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(animDrawable, "$animDrawable");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(message, "$message");
        // While this row is recorded as playing, a tap only rewinds a running animation to frame 0
        // and stops it; playingPosition is left unchanged.
        if (adapter.playingPosition == position) {
            if (animDrawable.isRunning()) {
                animDrawable.selectDrawable(0);
                animDrawable.stop();
            }
        } else {
            if (!animDrawable.isRunning()) {
                animDrawable.start();
            }
            int prePosition = adapter.playingPosition;
            adapter.playingPosition = position;
            // Rebinding the previous row lets it redraw its own state. -1 means no row was
            // playing: a first tap on row 2 sets playingPosition from -1 to 2 and refreshes
            // nothing.
            if (prePosition != -1) {
                adapter.notifyItemChanged(prePosition);
            }
        }
        DetailCardBinding cardBinding = (DetailCardBinding)binding;
        // INVISIBLE rather than GONE keeps the marker's space in the layout, so the card does not
        // shift.
        cardBinding.viewNew.setVisibility(View.INVISIBLE);
        // Action code 1 marks a play request, as opposed to 0 for resend; the action marks the message played (and
        // tells the server) on its first play.
        adapter.dispatchItemClick(position, message, 1);
    }


}
