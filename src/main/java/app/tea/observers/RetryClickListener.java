/*
 * Click handler that asks the captured TeaListFragment to refresh on every click; the clicked view
 * is ignored.
 */
package app.tea.observers;

import android.view.View;

import com.belveza.box.ui.tea.TeaListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final TeaListFragment fragment;

    public RetryClickListener(TeaListFragment teaListFragment) {
        this.fragment = teaListFragment;
    }

    @Override
    public final void onClick(View view) {
        TeaListFragment teaListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(teaListFragment, "this$0");
        teaListFragment.refresh();
    }
}
