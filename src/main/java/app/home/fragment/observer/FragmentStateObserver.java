/*
 * Watches an integer state for the home fragment and, only when the value equals 2, resets the
 * view model's search text to the empty string.
 */
package app.home.fragment.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.home.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentStateObserver implements Observer<Integer> {
    public final HomeFragment fragment;

    public FragmentStateObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer t) {
        HomeFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Null and every value other than 2 are ignored.
        if (t != null && t.intValue() == 2) {
            // setValue dispatches synchronously and must run on the main thread, which holds when
            // LiveData calls its observers.
            this$0.getViewModel().getSearchLiveData().setValue("");
        }
    }
}
