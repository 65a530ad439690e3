/*
 * Observer for the result of a mark-all-read request on the comment screen. On success it marks
 * every message in the view model's list as played, redraws the whole adapter and shows a
 * confirmation toast. On failure it shows the error's message as a toast.
 */
package app.comment;

import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

import com.belveza.box.bean.Message;
import com.belveza.box.ui.comment.CommentActivity;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class MarkAllReadObserver implements Observer {
    public final CommentActivity activity;

    public MarkAllReadObserver(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override // c.n.Observer
    public final void onChanged(Object obj) {
        CommentActivity commentActivity = this.activity;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        // The success path returns early, so the failure handling below runs only when an
        // exception is present.
        if (ResultReader.exceptionOf(result) == null) {
            Iterator<Message> it = commentActivity.getViewModel().messages.iterator();
            while (it.hasNext()) {
                it.next().setPlayed(true);
            }
            // Uses a full refresh because every row's played state may have changed.
            commentActivity.getAdapter().notifyDataSetChanged();
            ToastUtils.show("全部留言已置为已读");
            return;
        }
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            // A failure without a message shows no toast.
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
