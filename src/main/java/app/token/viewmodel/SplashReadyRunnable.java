/*
 * Posted from SplashInitObserver once initialisation succeeds; it ends the splash wait by setting
 * the view model trigger.
 */
package app.token.viewmodel;

import com.belveza.box.ui.login.fragment.splash.SplashFragment;

/**
 * Sets healthyTargetTrigger to true after the splash delay.
 */
public final class SplashReadyRunnable implements Runnable {
    public final SplashFragment fragment;

    public SplashReadyRunnable(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A null activity means the fragment was detached during the delay, so the trigger is left
        // unset.
        if (fragment.getActivity() != null) {
            fragment.getViewModel().getHealthyTargetTrigger().setValue(Boolean.TRUE);
        }
    }
}
