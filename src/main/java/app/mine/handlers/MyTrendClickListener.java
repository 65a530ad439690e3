/*
 * Closes the trend screen on click by calling finishScreen on the fragment passed to the
 * constructor; the clicked view is not used.
 */
package app.mine.handlers;

import android.view.View;

import app.ui.base.BaseFragment;

import com.belveza.box.ui.mine.MyTrendFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that finishes the MyTrendFragment.
 */
public final class MyTrendClickListener implements View.OnClickListener {
    public final MyTrendFragment fragment;

    public MyTrendClickListener(MyTrendFragment myTrendFragment) {
        this.fragment = myTrendFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        int i = MyTrendFragment.INITIAL_INDEX;
        // Throws right away if the listener holds a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "");
        fragment.finishScreen();
    }
}
