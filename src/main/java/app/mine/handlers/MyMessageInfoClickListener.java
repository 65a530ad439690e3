/*
 * Closes the message info screen on click by calling finishScreen on the fragment held since
 * construction; the clicked view is ignored.
 */
package app.mine.handlers;

import android.view.View;

import app.ui.base.BaseFragment;

import com.belveza.box.ui.mine.MyMessageInfoFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that finishes the MyMessageInfoFragment.
 */
public final class MyMessageInfoClickListener implements View.OnClickListener {
    public final MyMessageInfoFragment fragment;

    public MyMessageInfoClickListener(MyMessageInfoFragment myMessageInfoFragment) {
        this.fragment = myMessageInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        // Throws right away if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "");
        fragment.finishScreen();
    }
}
