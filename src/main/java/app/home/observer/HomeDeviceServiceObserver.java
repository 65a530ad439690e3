/*
 * Starts or stops the MQTT service from HomeActivity as the observed device appears or disappears.
 */
package app.home.observer;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.core.ActivityTracker;

import com.belveza.box.bean.Device;
import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDeviceServiceObserver implements Observer<Device> {
    public final HomeActivity activity;

    public HomeDeviceServiceObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Device t) {
        HomeActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean z = t == null;
        // Losing the device stops the service at once, whatever the lifecycle state.
        if (z) {
            this$0.stopService(new Intent(this$0, MQTTService.class));
        } else {
            LifecycleOwner lifecycleOwner = this$0;
            // The service is started only while the activity is at least STARTED, because
            // startService can throw on Android 8 and later when the app is in the background. In
            // any other state the owed start is recorded in ActivityTracker.mqttStartPending
            // instead.
            if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Starting a service that is already running creates no second instance; it only
                // delivers another start command.
                this$0.startService(new Intent(this$0, MQTTService.class));
            } else {
                ActivityTracker.mqttStartPending = true;
            }
        }
    }
}
