/*
 * Closes the test record screen on click by calling finishScreen on the fragment held from
 * construction; the view argument is ignored.
 */
package app.mine.handlers;

import android.view.View;

import app.ui.base.BaseFragment;

import com.belveza.box.ui.mine.TestRecordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that finishes the TestRecordFragment.
 */
public final class TestRecordClickListener implements View.OnClickListener {
    public final TestRecordFragment fragment;

    public TestRecordClickListener(TestRecordFragment testRecordFragment) {
        this.fragment = testRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        int i = TestRecordFragment.INITIAL_INDEX;
        // Throws immediately if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "");
        fragment.finishScreen();
    }
}
