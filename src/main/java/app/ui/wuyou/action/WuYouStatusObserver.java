/*
 * Observer of an integer status for the WuYou fragment. It acts only on 2, by setting the view
 * model's status trigger to true; 0, 1, null and every other value return with no effect.
 */
package app.ui.wuyou.action;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.wuyou.WuYouFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WuYouStatusObserver
implements Observer
{

    public WuYouStatusObserver(WuYouFragment wuyoufragment)
    {
        fragment = wuyoufragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WuYouFragment wuyoufragment = fragment;
        Integer status = (Integer)obj;
        Intrinsics.checkNotNullParameter(wuyoufragment, "this$0");
        // The nested checks for 0 and 1 lead to no action; they only route those values past the
        // check for 2.
        if (status == null || status.intValue() != 0)
        {
            if (status == null || status.intValue() != 1)
            {
                if (status != null && status.intValue() == 2)
                {
                    wuyoufragment.getViewModel().getDeviceStatusTrigger().setValue(Boolean.valueOf(true));
                }
                return;
            }
        }
    }

    public final WuYouFragment fragment;
}
