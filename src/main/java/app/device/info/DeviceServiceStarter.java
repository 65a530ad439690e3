/*
 * Runnable that starts MQTTService for DeviceInfoFragment when the fragment's lifecycle is at
 * least STARTED. Otherwise it sets ActivityTracker.mqttStartPending so that the start can happen
 * later. DeviceStopObserver posts it on the master button with a 1000 ms delay after a master
 * switch succeeds.
 */
package app.device.info;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.device.fragment.DeviceInfoFragment;

import app.core.ActivityTracker;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceServiceStarter implements Runnable {
    public final DeviceInfoFragment fragment;

    public DeviceServiceStarter(DeviceInfoFragment deviceInfoFragment) {
        this.fragment = deviceInfoFragment;
    }

    @Override
    public final void run() {
        boolean started;
        DeviceInfoFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Lifecycle.State state = this$0.getLifecycle().getCurrentState();
        // Lifecycle states are ordered enum values, so both STARTED and RESUMED count as started.
        if (state.compareTo(Lifecycle.State.STARTED) >= 0) {
            started = true;
        } else {
            started = false;
        }
        if (started) {
            Context context = this$0.getContext();
            // When the fragment is started but detached, it returns without starting the service
            // and without setting the pending flag, so that start is dropped.
            if (context == null) {
                return;
            }
            context.startService(new Intent(this$0.requireContext(), MQTTService.class));
            return;
        }
        // Not in the foreground yet: remember to start the service later
        ActivityTracker.mqttStartPending = true;
    }
}
