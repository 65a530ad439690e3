/*
 * Observer that starts MQTTService for the owning activity when it receives true. If the activity
 * is at least STARTED, the service starts at once; otherwise only the shared static flag
 * ActivityTracker.mqttStartPending is set.
 */
package app.ui.base;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.belveza.box.service.MQTTService;

import app.core.ActivityTracker;

import kotlin.jvm.internal.Intrinsics;

public final class MqttServiceObserver
implements Observer
{

    public MqttServiceObserver(BaseActivity baseactivity)
    {
        owner = baseactivity;
    }

    @Override
    public final void onChanged(Object obj)
    {
        BaseActivity baseactivity = owner;
        Boolean start = (Boolean)obj;
        Intrinsics.checkNotNullParameter(baseactivity, "this$0");
        // False or null does nothing, and this observer never clears the pending flag.
        if (Intrinsics.areEqual(start, Boolean.valueOf(true)))
        {
            boolean flag;
            // STARTED and RESUMED pass this check; CREATED, INITIALIZED and DESTROYED fall through
            // to the pending flag.
            if (baseactivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            if (flag)
            {
                baseactivity.startService(new Intent(baseactivity, MQTTService.class));
                return;
            }
            // not started yet: remember to start the service later
            ActivityTracker.mqttStartPending = true;
            return;
        }
    }

    public final BaseActivity owner;
}
