/*
 * Refreshes HomeActivity's device list through its view model when the observed state becomes 2.
 */
package app.home.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStateObserver implements Observer<Integer> {
    public final HomeActivity activity;

    public HomeStateObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer t) {
        HomeActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Null and any other value leave the devices untouched, and each new arrival of 2 triggers
        // another refresh.
        if (t != null && t.intValue() == 2) {
            this$0.getHomeViewModel().refreshDevices();
        }
    }
}
