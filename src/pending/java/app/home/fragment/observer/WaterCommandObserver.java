/*
 * Reports the outcome of a command on WaterFragment. It first dismisses the fragment's dialog. It
 * then shows a fixed success toast, unless the received a_4 is an i.e_2.a, in which case the
 * Throwable returned by i.e_2.a(value) is shown as a toast if it has a message.
 */
package app.home.fragment.observer;

import com.belveza.box.ui.home.fragment.WaterFragment;

import app.ui.base.BaseFragment;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WaterCommandObserver implements c.n.v {

    public final WaterFragment fragment;

    public WaterCommandObserver(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override
    public final void a(Object o) {
        BaseFragment baseFragment = this.fragment;
        i.e_2 result = (i.e_2) o;
        int defaultMode = WaterFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // The dialog is dismissed before the outcome is checked, so it closes on both paths.
        baseFragment.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = result.a_4;
        // Any a_4 that is not an i.e_2.a, including null, takes the success path.
        if (!(value instanceof i.e_2.a)) {
            ToastUtils.show("指令发送成功");
            return;
        }
        Throwable exceptionOrNull = i.e_2.a(value);
        if (exceptionOrNull != null) {
            String message = exceptionOrNull.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
