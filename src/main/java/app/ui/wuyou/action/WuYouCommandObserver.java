/*
 * Observer of a device command result for the WuYou fragment. It dismisses the fragment's dialog
 * first, then toasts a fixed text on success or the exception's message on failure.
 */
package app.ui.wuyou.action;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.wuyou.WuYouFragment;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WuYouCommandObserver
implements Observer
{

    public WuYouCommandObserver(WuYouFragment wuyoufragment)
    {
        fragment = wuyoufragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WuYouFragment wuyoufragment = fragment;
        Object result = obj;
        Intrinsics.checkNotNullParameter(wuyoufragment, "this$0");
        // Dismissing before the result is inspected closes the dialog on both the success path and
        // the failure path.
        wuyoufragment.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // Any success shows the fixed toast, whatever its value.
        if (ResultReader.exceptionOf(result) == null)
        {
            ToastUtils.show("\u6307\u4ee4\u53d1\u9001\u6210\u529f");
            return;
        } else
        {
            Throwable throwable = ResultReader.exceptionOf(result);
            if (throwable != null)
            {
                String message = throwable.getMessage();
                // A failure whose exception has no message shows nothing beyond the closed dialog.
                if (message != null)
                {
                    ToastUtils.show(message);
                }
            }
            return;
        }
    }

    public final WuYouFragment fragment;
}
