/*
 * Handles a tap on a row's playback indicator. It toggles that row's frame animation and points
 * the adapter's shared playingPosition at the row it started. It refreshes the row that was
 * playing before, then marks the message played and reports the tap to the adapter with action 1.
 */
package app.chat.message.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.belveza.box.bean.Message;

import kotlin.jvm.internal.Intrinsics;

public final class PlayAnimationClickListener implements View.OnClickListener {
    public final Message message;
    public final int position;
    public final AnimationDrawable animDrawable;
    public final MessageAdapter adapter;

    public PlayAnimationClickListener(MessageAdapter adapter, int position, AnimationDrawable anim, Message message) {
        this.adapter = adapter;
        this.position = position;
        this.animDrawable = anim;
        this.message = message;

    }

    @Override
    public final void onClick(View v) {
        MessageAdapter adapter = this.adapter;
        int position = this.position;
        AnimationDrawable animDrawable = this.animDrawable;
        Message message = this.message;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(animDrawable, "$animDrawable");
        Intrinsics.checkNotNullParameter(message, "$message");
        // Tapping the row already recorded as playing only rewinds a running animation to frame 0
        // and stops it; playingPosition keeps naming that row.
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
            // With playingPosition 3 and a tap on row 5, the animation starts, playingPosition
            // becomes 5 and row 3 is rebound; -1 means no row was playing, so nothing is
            // refreshed.
            if (prePosition != -1) {
                adapter.notifyItemChanged(prePosition);
            }
        }
        message.setPlayed(true);
        adapter.dispatchItemClick(position, message, 1);
    }


}
