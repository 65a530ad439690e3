/*
 * Key listener for a dialog on the owning activity. It consumes the key with code 4 and toasts the
 * R.string.pease_wait_a_moment text, at most once per 100 ms.
 */
package app.ui.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belveza.box.R;

import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WaitKeyListener
implements android.content.DialogInterface.OnKeyListener
{

    public WaitKeyListener(BaseActivity baseactivity)
    {
        owner = baseactivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        BaseActivity baseactivity = owner;
        Intrinsics.checkNotNullParameter(baseactivity, "this$0");
        // 4 is the back key; consume it and ask the user to wait
        if (i == 4 && System.currentTimeMillis() - baseactivity.lastActionTime > 100L)
        {
            baseactivity.lastActionTime = System.currentTimeMillis();
            String string = baseactivity.getString(R.string.pease_wait_a_moment);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pease_wait_a_moment)");
            ToastUtils.show(string);
            return true;
        } else
        {
            return false;
        }
    }

    public final BaseActivity owner;
}
