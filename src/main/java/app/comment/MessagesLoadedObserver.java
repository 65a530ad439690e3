/*
 * Merges a loaded page of messages into the comment screen. New messages are prepended to the view
 * model's list, and the adapter is told about the inserted range. A page of 20 or more shows the
 * header and sets voiceEnabled; a shorter page hides the header and clears it. When currentType is
 * 1, the mail id of the last message becomes pendingPage for the next LoadPageFunction request and
 * the list jumps to the bottom. On failure, currentType steps back by one unless it is already 1,
 * and the error is shown as a toast.
 */
package app.comment;

import app.databinding.FormBinding;
import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

import com.belveza.box.ui.comment.CommentActivity;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MessagesLoadedObserver implements Observer {
    public final CommentActivity activity;

    public MessagesLoadedObserver(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override // c.n.Observer
    public final void onChanged(Object obj) {
        CommentActivity commentActivity = this.activity;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        // Cleared before the result is inspected, so both success and failure leave autoScroll
        // off.
        commentActivity.autoScroll = false;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            List list = (List) value;
            // A null value is treated as an empty page.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // An empty page inserts nothing; it only stops offering more with the header hidden.
            if (list.isEmpty()) {
                commentActivity.voiceEnabled = false;
                commentActivity.getAdapter().setShowHeader(false);
            } else {
                // Inserting at index 0 keeps newly loaded messages above the existing ones. For
                // example, 20 loaded onto 5 puts the new ones at 0 to 19 and shifts the old ones
                // to 20 to 24.
                commentActivity.getViewModel().messages.addAll(0, list);
                // Fewer than 20 items, which is the request size, means this was the last page.
                // For example, 12 hides the header, while exactly 20 keeps it.
                if (list.size() < 20) {
                    commentActivity.voiceEnabled = false;
                    commentActivity.getAdapter().setShowHeader(false);
                    commentActivity.getAdapter().notifyItemRangeInserted(0, list.size());
                } else {
                    commentActivity.voiceEnabled = true;
                    commentActivity.getAdapter().setShowHeader(true);
                    commentActivity.getAdapter().notifyItemRangeInserted(0, list.size());
                }
                if (commentActivity.currentType == 1) {
                    // Takes the mail id of the last element of the merged list, not of the page
                    // just loaded.
                    commentActivity.getViewModel().pendingPage = commentActivity.getViewModel().messages.get(commentActivity.getViewModel().messages.size() - 1).getMailId();
                    ((FormBinding) commentActivity.getBinding()).recyclerView.scrollToPosition(commentActivity.getAdapter().getItemCount() > 0 ? commentActivity.getAdapter().getItemCount() - 1 : 0);
                }
            }
        } else {
            int type = commentActivity.currentType;
            // Type 1 is never decremented, so a failed load at type 1 leaves it unchanged.
            if (type != 1) {
                commentActivity.currentType = type - 1;
            }
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
