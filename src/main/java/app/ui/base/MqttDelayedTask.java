/*
 * Runnable that calls dismissLoading on the activity captured at construction each time it runs,
 * and does nothing else.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

public final class MqttDelayedTask
implements Runnable
{

    public MqttDelayedTask(BaseActivity baseactivity)
    {
        owner = baseactivity;
    }

    @Override
    public final void run()
    {
        BaseActivity baseactivity = owner;
        Intrinsics.checkNotNullParameter(baseactivity, "this$0");
        baseactivity.dismissLoading();
    }

    public final BaseActivity owner;
}
