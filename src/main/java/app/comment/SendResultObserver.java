/*
 * Observer for the result of sending a message. Success is only logged, and a failure shows its
 * message as a toast when it has one. Either way the whole message list is redrawn afterwards.
 */
package app.comment;

import app.util3.LogUtil;
import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

import com.belveza.box.ui.comment.CommentActivity;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class SendResultObserver implements Observer {
    public final CommentActivity activity;

    public SendResultObserver(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override // c.n.Observer
    public final void onChanged(Object obj) {
        CommentActivity commentActivity = this.activity;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            LogUtil.d("发送成功");
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
        // Runs after both branches, so the list is refreshed whatever the outcome.
        commentActivity.getAdapter().notifyDataSetChanged();
    }
}
