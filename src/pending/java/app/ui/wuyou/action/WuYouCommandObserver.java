package app.ui.wuyou.action;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.wuyou.WuYouFragment;

import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the result of a sent command. The dialog is always dismissed first, on either outcome.
 */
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
        i.e_2 result = (i.e_2)obj;
        Intrinsics.checkNotNullParameter(wuyoufragment, "this$0");
        wuyoufragment.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = result.a_4;
        // Any non-i.e_2.a value shows the fixed toast, whatever its content.
        if (!(value instanceof i.e_2.a))
        {
            ToastUtils.show("\u6307\u4ee4\u53d1\u9001\u6210\u529f");
            return;
        } else
        {
            Throwable throwable = i.e_2.a(value);
            if (throwable != null)
            {
                String message = throwable.getMessage();
                // A throwable with no message gives no toast, leaving only the dismissed dialog.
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
