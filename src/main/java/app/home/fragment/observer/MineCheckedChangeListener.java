/*
 * Handles the user flipping MineFragment's novice switch. When getDebugEnabled() is true and
 * isOnline is set, the new checked state goes into the view model's control trigger. Otherwise a
 * toast is shown and the switch is forced back to unchecked.
 */
package app.home.fragment.observer;

import android.widget.CompoundButton;


import com.belveza.box.ui.home.fragment.MineFragment;

import app.databinding.FragmentMineBinding;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MineCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MineFragment fragment;

    public MineCheckedChangeListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MineFragment mineFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        boolean bound = mineFragment.getDebugEnabled();
        if (bound && mineFragment.isOnline) {
            // Setting controlNoviceTrigger starts the request, whose result comes back through the
            // toggle observer.
            mineFragment.getViewModel().getControlNoviceTrigger().setValue(Boolean.valueOf(isChecked));
            return;
        }
        // The unbound case wins: when getDebugEnabled() is false, the first message shows whatever
        // isOnline holds. The second message appears only when the device is bound but offline.
        ToastUtils.show(!bound ? "当前用户未绑定设备" : "当前用户主设备已离线");
        // The listener is removed before setChecked(false) so the programmatic reset does not call
        // this method again. It is then restored from the fragment.
        mineFragment.getBinding().noviceSwitch.setOnCheckedChangeListener(null);
        mineFragment.getBinding().noviceSwitch.setChecked(false);
        mineFragment.getBinding().noviceSwitch.setOnCheckedChangeListener(mineFragment.getCheckedChangeListener());
    }
}
