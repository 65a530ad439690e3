/*
 * Observes a Boolean. When it is true, the observer publishes whether the token has expired. When
 * it is false, it schedules the agreement screen. Both cases are measured from startTime.
 */
package app.token.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belveza.box.bean.User;
import com.belveza.box.ui.login.fragment.splash.SplashFragment;

import app.http.repository.UserManager;

/**
 * Reacts to tokenOutTrigger: true checks token expiry, false goes to the agreement screen after the
 * remaining splash time.
 */
public final class ExpireCheckObserver implements Observer {
    public final SplashFragment fragment;
    public final long startTime;

    public ExpireCheckObserver(SplashFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean ready = (Boolean) obj;
        if (ready) {
            MutableLiveData<Boolean> expiredLiveData = fragment.getViewModel().isTokenOut();
            User user = UserManager.userInfo.getValue();
            // Expired means startTime is later than the user's expire time; with no user loaded
            // the expire time counts as 0, so any positive startTime gives true, e.g. 1000 > 0.
            expiredLiveData.setValue(startTime > (user == null ? 0L : user.getExpireTime()));
        } else {
            // The delay is the splash timeout minus the time already elapsed: a 3000 ms timeout
            // with 1200 ms elapsed posts after 1800 ms. A negative result is treated by Handler as
            // 0.
            fragment.getBinding().rootView.postDelayed(new AgreementNavigationRunnable(fragment), fragment.getViewModel().getTimeoutMillis() - (System.currentTimeMillis() - startTime));
        }
    }
}
