/*
 * Handles the result of one image upload for the feedback fragment. It first dismisses the
 * fragment's dialog. On success it appends the returned string to the view model's images list and
 * refreshes the adapter. A null value or a failure shows a toast instead and leaves the list
 * unchanged.
 */
package app.feedback.fragment;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.feedback.fragment.FeedbackFragment;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadObserver implements Observer {
    public final FeedbackFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        FeedbackFragment this$0 = this.fragment;
        Result<String> result = (Result<String>) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Dismissed before the result is inspected, so the dialog closes on success, empty data
        // and failure alike.
        this$0.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Throwable th = ResultReader.exceptionOf(result);
        if (th == null) {
            String str = (String) ResultReader.valueOf(result);
            // A successful Result with a null value is still treated as an error and adds nothing.
            if (str == null) {
                ToastUtils.show("图片上传异常，返回数据为空");
                return;
            }
            this$0.getViewModel().images.add(str);
            this$0.getAdapter().notifyDataSetChanged();
            return;
        }
        String message = th.getMessage();
        if (message != null) {
            ToastUtils.show(message);
        }
    }

    public ImageUploadObserver(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
