/*
 * Hooked into the welcome fragment's global layout callback. The hidden flag, the cursor view and
 * the dot layout params all come from the fragment each time the callback fires, so the listener
 * keeps no state beyond its fragment reference.
 */
package app.login.welcome;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.belveza.box.ui.login.fragment.welcome.WelcomeFragment;

import app.databinding.PagerLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public WelcomeLayoutListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    public final WelcomeFragment fragment;

    /*
     * On global layout, adds the cursor view to the content layout
     * when the cursor is flagged as hidden.
     */
    @Override
    public final void onGlobalLayout() {
        WelcomeFragment fragment = this.fragment;
        int startPosition = WelcomeFragment.START_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getCursorHidden()) {
            PagerLayoutBinding binding = fragment.getBinding();
            // The binding must exist whenever the flag is set during layout; a null binding throws
            // here.
            Intrinsics.checkNotNull(binding);
            binding.contentLayout.addView(fragment.getCursorView(), fragment.getDotParams());
        }
    }
}
