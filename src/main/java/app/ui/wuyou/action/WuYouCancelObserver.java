/*
 * Observer that, on any change and whatever the value, removes pending what=100 messages from the
 * WuYou fragment's handler. Other message codes, such as 101, stay queued.
 */
package app.ui.wuyou.action;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.wuyou.WuYouFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WuYouCancelObserver
implements Observer
{

    public WuYouCancelObserver(WuYouFragment wuyoufragment)
    {
        fragment = wuyoufragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        WuYouFragment wuyoufragment = fragment;
        Intrinsics.checkNotNullParameter(wuyoufragment, "this$0");
        wuyoufragment.getHandler().removeMessages(100);
    }

    public final WuYouFragment fragment;
}
