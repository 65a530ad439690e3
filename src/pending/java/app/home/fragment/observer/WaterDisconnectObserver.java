/*
 * Reacts to an integer code for WaterFragment. A code of 0 shows a fixed status text, and 2 passes
 * Boolean.TRUE to the view model's refreshStatus.m. A code of 1, null or any other value does
 * nothing.
 */
package app.home.fragment.observer;

import com.belveza.box.ui.home.fragment.WaterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WaterDisconnectObserver implements c.n.v {

    public final WaterFragment fragment;

    public WaterDisconnectObserver(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override
    public final void a(Object o) {
        WaterFragment waterFragment = this.fragment;
        Integer num = (Integer) o;
        int defaultMode = WaterFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(waterFragment, "this$0");
        // Read the nested checks from the inside out: null and non-zero values fall through to the
        // tests for 1 and 2. Only exactly 0 reaches showDeviceStatus at the end.
        if (num == null || num.intValue() != 0) {
            if (num == null || num.intValue() != 1) {
                if (num != null && num.intValue() == 2) {
                    waterFragment.getViewModel().refreshStatus.m(Boolean.TRUE);
                    return;
                }
                return;
            }
            return;
        }
        waterFragment.showDeviceStatus("消息已断开");
    }
}
