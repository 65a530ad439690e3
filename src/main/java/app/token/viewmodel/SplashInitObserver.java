/*
 * Reacts to the splash initialisation result. On success it calls d.c.a.m.c_2 with the fragment's
 * context. When a user is loaded, it also passes the activity and that user's uid to d.c.a.y0.a.
 * After the remaining splash time it sets the ready trigger through SplashReadyRunnable. On
 * failure it navigates to the user agreement screen after the same remaining time.
 */
package app.token.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belveza.box.bean.User;
import com.belveza.box.ui.login.fragment.splash.SplashFragment;

import app.util3.ResultReader;
import app.http.repository.UserManager;
import app.util3.LogUtil;
import app.util3.ToastUtils;
public final class SplashInitObserver implements Observer {
    public final SplashFragment fragment;
    public final long startTime;

    public SplashInitObserver(SplashFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public final void onChanged(Object obj) {
        // A failed result holds an exception; any other value counts as success.
        Throwable error = ResultReader.exceptionOf(obj);
        if (error == null) {
            d.c.a.m.c_2.c(fragment.getContext(), 1);
            User user = UserManager.userInfo.getValue();
            // The uid-dependent calls are skipped when userInfo has no value yet, but the delayed
            // ready step below still runs.
            if (user != null) {
                FragmentActivity activity = fragment.getActivity();
                String uid = user.getUid();
                d.c.a.m.c_2.a(activity);
                d.c.a.y0.a.b().e(activity, 1, uid, 2, 2);
                LogUtil.d("------------JPushInterface:" + user.getUid());
            }
            // wait out the rest of the minimum splash time
            fragment.getBinding().rootView.postDelayed(new SplashReadyRunnable(fragment), fragment.getViewModel().getTimeoutMillis() - (System.currentTimeMillis() - startTime));
        } else {
            // The toast is shown only when the error's message is non-null.
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
            // Both branches compute the delay the same way, timeout minus time elapsed since
            // startTime, so the splash stays up for the timeout whether initialisation succeeded
            // or failed.
            fragment.getBinding().rootView.postDelayed(new AgreementNavigationTask(fragment), fragment.getViewModel().getTimeoutMillis() - (System.currentTimeMillis() - startTime));
        }
    }
}
