/*
 * Navigates from the splash fragment to the welcome screen when run, but only if the fragment is
 * still added and has a live view.
 */
package app.token.viewmodel;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.login.fragment.splash.SplashFragment;

public final class WelcomeNavigationRunnable implements Runnable {
    public final SplashFragment fragment;

    public WelcomeNavigationRunnable(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A delayed run can come after the fragment is removed; returning here keeps
        // findNavController from being called on a detached fragment.
        if (!fragment.isAdded() || fragment.isRemoving() || fragment.getView() == null) {
            return;
        }
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(R.id.action_splash_to_welcome, null);
    }
}
