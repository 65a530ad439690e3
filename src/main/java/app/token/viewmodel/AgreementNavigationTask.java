/*
 * Navigates from the splash fragment to the user agreement screen with no attachment or
 * destination check, so the fragment must still be hosted in a NavHostFragment when this runs.
 */
package app.token.viewmodel;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.login.fragment.splash.SplashFragment;

public final class AgreementNavigationTask implements Runnable {
    public final SplashFragment fragment;

    public AgreementNavigationTask(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(R.id.action_splash_to_user_agreement, null);
    }
}
