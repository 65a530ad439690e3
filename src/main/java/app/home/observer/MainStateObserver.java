/*
 * Refreshes MainActivity's device list through its view model whenever the observed state becomes
 * 2.
 */
package app.home.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainStateObserver implements Observer<Integer> {
    public final MainActivity activity;

    public MainStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer t) {
        MainActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Null and every value other than 2 are ignored; each new arrival of 2 triggers another
        // refresh.
        if (t != null && t.intValue() == 2) {
            this$0.getHomeViewModel().refreshDevices();
        }
    }
}
