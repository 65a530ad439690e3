/*
 * Pushes TRUE into the view model's commonTea LiveData when run; because LiveData.setValue must be
 * called on the main thread, this runnable has to run there.
 */
package app.tea.observers;

import com.belveza.box.ui.tea.TeaRecommendFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
    /** This class instance's outer class container. */
    public final TeaRecommendFragment fragment;

    public RefreshRunnable(TeaRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TeaRecommendFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().commonTea.setValue(Boolean.TRUE);
    }
}
