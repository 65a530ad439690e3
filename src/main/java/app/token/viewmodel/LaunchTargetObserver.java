/*
 * Handles the launch check result by starting the next activity and then finishing the current
 * one. A successful true opens MainActivity, and any other successful value opens GuidActivity. A
 * failure shows its message as a toast, when it has one, before opening MainActivity. Every branch
 * ends by finishing the host activity, so the splash screen does not stay on the back stack.
 */
package app.token.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belveza.box.ui.guid.GuidActivity;
import com.belveza.box.ui.home.MainActivity;
import com.belveza.box.ui.login.fragment.splash.SplashFragment;

import app.util3.ResultReader;
import app.util3.ToastUtils;
public final class LaunchTargetObserver implements Observer {
    public final SplashFragment fragment;

    public LaunchTargetObserver(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment current = fragment;
        // ResultReader splits the observed value into its success value and its exception; which
        // branch below runs depends only on whether the exception is null.
        Object value = ResultReader.valueOf(obj);
        Throwable error = ResultReader.exceptionOf(obj);
        if (error == null) {
            // Boolean.TRUE.equals treats a null or non-Boolean value as false, so such a value
            // leads to GuidActivity.
            if (Boolean.TRUE.equals(value)) {
                Activity activity = current.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(current.requireContext(), MainActivity.class));
                }
            } else {
                Activity activity = current.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(current.requireContext(), GuidActivity.class));
                }
            }
        } else {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
            Activity activity = current.getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(current.requireContext(), MainActivity.class));
            }
        }
        // When the fragment is detached, getActivity returns null and neither the start nor the
        // finish happens.
        Activity activity = current.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
