/*
 * Keeps the Mine fragment's debug flag and novice switch in step with the current device. No
 * device disables debug and forces the switch off; a device enables debug and sets the
 * novice-status trigger to true.
 */
package app.home.fragment.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Device;
import com.belveza.box.ui.home.fragment.MineFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 该逻辑是确保当设备为空时，开关为关闭状态，当有设备时，开关可以进行切换
 */
public final class MineDeviceObserver implements Observer<Device> {
    public final MineFragment fragment;

    public MineDeviceObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Device t) {
        MineFragment this$0 = this.fragment;
        Device it = t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it == null) {
            this$0.setDebugEnabled(false);
            // 设备为空时（it == null），先暂时移除开关监听，再关闭开关，之后恢复监听
            this$0.getBinding().noviceSwitch.setOnCheckedChangeListener(null);
            this$0.getBinding().noviceSwitch.setChecked(false);
            this$0.getBinding().noviceSwitch.setOnCheckedChangeListener(this$0.getCheckedChangeListener());
        } else {
            // The trigger is set on every non-null update, so each new device value sets it again.
            this$0.setDebugEnabled(true);
            // A present device starts the novice status query for it.
            this$0.getViewModel().get_noviceStatus().setValue(true);
        }
    }
}
