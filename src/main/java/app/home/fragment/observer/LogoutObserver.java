/*
 * Handles the result of a logout request for the Mine fragment. A result with no exception clears
 * the signed-in state held in UserManager, stops the MQTT service, opens the login screen and
 * finishes the current activity. A failure only shows the exception's message as a toast.
 */
package app.home.fragment.observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.util3.ResultReader;
import app.util3.AnalyticsTracker;
import app.util3.ToastUtils;
import app.http.repository.UserManager;

import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.home.fragment.MineFragment;
import com.belveza.box.ui.login.LoginActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutObserver implements Observer {
    public final MineFragment fragment;

    public LogoutObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        MineFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(t, "it");
        // Success is detected by the absence of an exception, not by inspecting a returned value.
        Throwable th = ResultReader.exceptionOf(t);
        if (th == null) {
            // The push alias is dropped first, as the Setting tab's other copy does.
            d.c.a.m.c_2.c(this$0.getContext(), 1);
            // postValue hands these values to the main thread later, so observers of this LiveData
            // see the cleared user, devices and master device only after this method returns.
            UserManager.userInfo.postValue(null);
            UserManager.deviceListLiveData.postValue(CollectionsKt.emptyList());
            UserManager.masterDeviceLiveData.postValue(null);
            // The stored sign-in user is blanked too.
            AnalyticsTracker.saveLoginUser("");
            // getContext and getActivity are checked for null because the fragment may already be
            // detached when the result arrives; requireContext inside each branch then returns
            // without throwing.
            Context context = this$0.getContext();
            if (context != null) {
                context.stopService(new Intent(this$0.requireContext(), MQTTService.class));
            }
            Activity activity = this$0.getActivity();
            if (activity != null) {
                // Login is started before finish so there is a screen to show once this activity
                // closes.
                activity.startActivity(new Intent(this$0.requireContext(), LoginActivity.class));
            }
            Activity activity2 = this$0.getActivity();
            if (activity2 == null) {
                return;
            }
            activity2.finish();
            return;
        }
        // A failure whose exception has no message shows nothing.
        String message = th.getMessage();
        if (message == null) {
            return;
        }
        ToastUtils.show(message);
    }
}
