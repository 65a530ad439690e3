/*
 * Handles the logout request's result. A failure shows its message as a toast and stops there. A
 * success resets the repository's session, user and master-device holders and stops the MQTT
 * service. It then opens the login screen and finishes the hosting activity.
 */
package app.setting.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.login.LoginActivity;
import com.belveza.box.ui.settings.SettingFragment;

import app.http.repository.Repository;
import app.util3.ToastUtils;
import i.l.h_2;

/**
 * 退出登陆
 */
public final class LogoutObserver implements v {
    public final SettingFragment fragment;

    public LogoutObserver(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object data) {
        final Fragment fragment = this.fragment;
        i.e_2 it = (i.e_2) data;
        int defaultIndex = SettingFragment.DEFAULT_INDEX;

        Object obj = it.a_4;
        // An i.e_2.a value in the wrapped field marks a failure; any other value is taken as
        // success.
        if (obj instanceof i.e_2.a) {
            Throwable error = i.e_2.a(obj);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
            return;
        }

        d.c.a.m.c_2.c(fragment.getContext(), 1);

        Repository repository = Repository.INSTANCE;
        // The three holders are reset in this order before any screen change happens.
        Repository.userSession.k(null);
        Repository.userLiveData.k(h_2.a_4);
        Repository.masterDeviceLiveData.k(null);

        // Each step first checks the fragment's context or activity, so a detached fragment skips
        // that step instead of failing.
        Context context = fragment.getContext();
        if (context != null) {
            context.stopService(new Intent(fragment.requireContext(), MQTTService.class));
        }

        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
        }

        // The activity is read again and finished last, so the login screen is launched before the
        // current one closes.
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }
}
