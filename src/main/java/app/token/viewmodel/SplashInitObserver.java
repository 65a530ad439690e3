package app.token.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belveza.box.bean.User;
import com.belveza.box.ui.login.fragment.splash.SplashFragment;

import app.databinding.ImageRootBinding;
import app.http.repository.Repository2;
import app.util3.LogUtil;
import app.util3.ToastUtils;
/**
 * Handles the splash init result: success registers push for the logged-in user, failure toasts
 * the error; both wait out the minimum splash time first.
 */
public final class SplashInitObserver implements Observer {
    public final SplashFragment fragment;
    public final long startTime;

    public SplashInitObserver(SplashFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public final void onChanged(Object obj) {
        // A failed result holds an i.e_2.a in a_4; any other value counts as success.
        i.e_2 result = (i.e_2) obj;
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            d.c.a.m.c_2.c(fragment.getContext(), 1);
            User user = Repository2.client.getUser();
            // Push setup needs a uid, so it is skipped when no user is stored.
            if (user != null) {
                FragmentActivity activity = fragment.getActivity();
                String uid = user.getUid();
                d.c.a.m.c_2.a(activity);
                d.c.a.y0.a.b().e(activity, 1, uid, 2, 2);
                LogUtil.d("------------JPushInterface:" + user.getUid());
            }
            // wait out the rest of the minimum splash time
            ((ImageRootBinding) fragment.binding).rootView.postDelayed(new SplashReadyRunnable(fragment), fragment.getViewModel().minDisplayTime - (System.currentTimeMillis() - startTime));
        } else {
            // The toast is shown only when both the error and its message are non-null.
            Throwable error = i.e_2.a(value);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
            ((ImageRootBinding) fragment.binding).rootView.postDelayed(new AgreementNavigationTask(fragment), fragment.getViewModel().minDisplayTime - (System.currentTimeMillis() - startTime));
        }
    }
}
