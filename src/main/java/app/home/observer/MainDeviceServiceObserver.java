/*
 * Starts or stops the MQTT service from MainActivity as the observed device appears or disappears.
 */
package app.home.observer;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.core.ActivityTracker;

import com.belveza.box.bean.Device;
import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainDeviceServiceObserver implements Observer<Device> {
    public final MainActivity activity;

    public MainDeviceServiceObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Device t) {
        MainActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean z = t == null;
        // A null device stops the service immediately, with no lifecycle check.
        if (z) {
            this$0.stopService(new Intent(this$0, MQTTService.class));
        } else {
            LifecycleOwner lifecycleOwner = this$0;
            // The service is started only from a STARTED or RESUMED activity, since background
            // service starts can throw on Android 8 and later. Otherwise
            // ActivityTracker.mqttStartPending is set so the start is not lost.
            if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Repeated device updates call startService again, which reaches the running
                // service as a new start command.
                this$0.startService(new Intent(this$0, MQTTService.class));
            } else {
                ActivityTracker.mqttStartPending = true;
            }
        }
    }
}
