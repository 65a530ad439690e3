/*
 * Navigates from the splash fragment to the user agreement screen when run. It does nothing when
 * the fragment is no longer attached or the current destination lacks that action.
 */
package app.token.viewmodel;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.login.fragment.splash.SplashFragment;

public final class AgreementNavigationRunnable implements Runnable {
    public final SplashFragment fragment;

    public AgreementNavigationRunnable(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A delayed run may come after the fragment is detached or its view destroyed;
        // findNavController would then fail, so the run is dropped.
        if (!fragment.isAdded() || fragment.isRemoving() || fragment.getView() == null) {
            return;
        }
        NavController controller = NavHostFragment.findNavController(fragment);
        // Checking for the action first avoids the IllegalArgumentException that navigate throws
        // when the current destination does not define it.
        if (controller.getCurrentDestination() == null
                || controller.getCurrentDestination().getAction(R.id.action_splash_to_user_agreement) == null) {
            return;
        }
        controller.navigate(R.id.action_splash_to_user_agreement, null);
    }
}
