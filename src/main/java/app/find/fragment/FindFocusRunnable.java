/*
 * Runnable that, when run, asks the find fragment's search field to take input focus.
 */
package app.find.fragment;

import app.databinding.FindFragmentBinding;
import app.ui.base.BaseFragment;

import com.belveza.box.ui.find.FindFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FindFocusRunnable implements Runnable {
    public final FindFragment fragment;

    @Override
    public final void run() {
        BaseFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FindFragmentBinding findFragmentBinding = (FindFragmentBinding) this$0.getBinding();
        // Throws if the fragment's binding is null, so it must run while the binding is set.
        Intrinsics.checkNotNull(findFragmentBinding);
        findFragmentBinding.editSearch.requestFocus();
    }

    public FindFocusRunnable(FindFragment fragment) {
        this.fragment = fragment;
    }
}
