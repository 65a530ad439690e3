/*
 * Layout listener for the comment screen that logs every bounds change. When the bottom edge moves
 * up, it smoothly scrolls the message list to its last item, which is itemCount minus 1, or 0 when
 * the list is empty.
 */
package app.comment;

import android.view.View;

import app.databinding.FormBinding;
import app.util3.LogUtil;
import com.belveza.box.ui.comment.CommentActivity;

import e.a.a.a.GeneratedOutlineSupport;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final CommentActivity activity;

    public LayoutChangeListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CommentActivity commentActivity = this.activity;
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        // Builds one debug line with the new bounds followed by the old ones, so a shrink can be
        // read straight from the log.
        StringBuilder sb = new StringBuilder();
        sb.append("left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        GeneratedOutlineSupport.c0(sb, right, ", bottom=", bottom, ", oldLeft=");
        GeneratedOutlineSupport.c0(sb, oldLeft, ", oldTop=", oldTop, ", oldRight=");
        sb.append(oldRight);
        sb.append(", oldBottom=");
        sb.append(oldBottom);
        // Logging happens on every layout change, including ones that do not scroll.
        LogUtil.d(sb.toString());
        // Keep the newest message visible when the layout shrinks, e.g. when the keyboard opens.
        if (bottom < oldBottom) {
            ((FormBinding) commentActivity.getBinding()).recyclerView.smoothScrollToPosition(commentActivity.getAdapter().getItemCount() > 0 ? commentActivity.getAdapter().getItemCount() - 1 : 0);
        }
    }
}
