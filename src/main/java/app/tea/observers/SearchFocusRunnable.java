/*
 * Runnable that gives the tea list fragment's searchInput field input focus when run.
 */
package app.tea.observers;

import androidx.viewbinding.ViewBinding;

import app.databinding.ContentDetailBinding;

import com.belveza.box.ui.tea.TeaListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusRunnable implements Runnable {
    public final TeaListFragment fragment;

    public SearchFocusRunnable(TeaListFragment teaListFragment) {
        this.fragment = teaListFragment;
    }

    @Override
    public final void run() {
        TeaListFragment teaListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(teaListFragment, "this$0");
        ViewBinding viewBinding = teaListFragment.binding;
        // Throws if the binding is null, so it must run while the fragment's view exists; the cast
        // requires a ContentDetailBinding.
        Intrinsics.checkNotNull(viewBinding);
        ((ContentDetailBinding) viewBinding).searchInput.requestFocus();
    }
}
