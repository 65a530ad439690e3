/*
 * Applies each DeviceStatus pushed to MineFragment. The attribute with the code novice sets the
 * novice switch. The online flag is copied into the fragment's isOnline and into UserManager's
 * current master device. A null status is ignored entirely, so isOnline keeps its old value.
 * MineCheckedChangeListener checks that value before it sends a switch change.
 */
package app.home.fragment.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Device;
import com.belveza.box.bean.DeviceStatus;
import com.belveza.box.ui.home.fragment.MineFragment;

import app.databinding.FragmentMineBinding;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * 智能硬件状态
 */
public final class MineStatusObserver implements Observer {
    public final MineFragment fragment;

    public MineStatusObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onChanged(Object o) {
        MineFragment mineFragment = this.fragment;
        DeviceStatus deviceStatus = (DeviceStatus) o;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        if (deviceStatus != null) {
            Iterable<DeviceStatus.Action> attributes = deviceStatus.getAttributes();
            if (attributes != null) {
                // Every attribute is scanned. If more than one has the code novice, the last one
                // decides the switch state.
                for (DeviceStatus.Action action : attributes) {
                    if (Intrinsics.areEqual(action.getCode(), "novice")) {
                        // Detach the listener so that updating the switch does not send the state back
                        mineFragment.getBinding().noviceSwitch.setOnCheckedChangeListener(null);
                        // Only a value equal to Boolean.TRUE checks the switch; false, null or any
                        // other value unchecks it.
                        mineFragment.getBinding().noviceSwitch.setChecked(Intrinsics.areEqual(action.getValue(), Boolean.TRUE));
                        mineFragment.getBinding().noviceSwitch.setOnCheckedChangeListener(mineFragment.getCheckedChangeListener());
                    }
                }
            }
            // The flag is written onto the master device object itself. When no master device is
            // set, only isOnline changes.
            boolean online = deviceStatus.getOnline();
            mineFragment.isOnline = online;
            Device value = UserManager.masterDeviceLiveData.getValue();
            if (value != null) {
                value.setOnline(online);
            }
        }
    }
}
