/*
 * Observer of a tea lookup result for the WuYou fragment. It takes the brew time from the tea, or
 * a default, and stores it in seconds as the status bar view's tag. It shows the time in whole
 * minutes in the countdown text, logs the tag, then sends message 101 to the fragment's handler.
 */
package app.ui.wuyou.action;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.bean.Tea;
import com.belveza.box.ui.wuyou.WuYouFragment;

import app.databinding.WuYouBinding;
import app.util3.ResultReader;
import app.util3.LogUtil;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WuYouBrewTimeObserver
implements Observer
{

    public WuYouBrewTimeObserver(WuYouFragment wuyoufragment)
    {
        fragment = wuyoufragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WuYouFragment wuyoufragment = fragment;
        Object result = obj;
        Intrinsics.checkNotNullParameter(wuyoufragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // ResultReader splits the Result into its value and its exception. A failed result or a
        // null tea keeps the default.
        Object value = ResultReader.valueOf(result);
        boolean failed = ResultReader.exceptionOf(result) != null;
        // brew time in seconds, 360 unless the tea gives its own
        int brewTime = 360;
        if (!failed && (failed ? null : value) != null)
        {
            try
            {
                if (failed)
                {
                    value = null;
                }
                Intrinsics.checkNotNull(value);
                // Only the first comma-separated field of getBrewTime is used, so "300,60" gives
                // 300. A non-numeric field throws, is caught and printed, and the default stays.
                brewTime = Integer.parseInt((String)StringsKt.split(((Tea)value).getBrewTime(), new String[] {
                    ","
                }, false, 0).get(0));
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        ViewBinding viewbinding = wuyoufragment.getBinding();
        Intrinsics.checkNotNull(viewbinding);
        ((WuYouBinding)viewbinding).viewStatusBar.setTag(Integer.valueOf(brewTime));
        viewbinding = wuyoufragment.getBinding();
        Intrinsics.checkNotNull(viewbinding);
        ((WuYouBinding)viewbinding).tvCountdown.setText(String.valueOf(brewTime / 60));
        viewbinding = wuyoufragment.getBinding();
        Intrinsics.checkNotNull(viewbinding);
        LogUtil.d("---------" + ((WuYouBinding)viewbinding).viewStatusBar.getTag() + "--------");
        wuyoufragment.getHandler().sendEmptyMessage(101);
    }

    public final WuYouFragment fragment;
}
