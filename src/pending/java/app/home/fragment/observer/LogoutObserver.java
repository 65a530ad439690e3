package app.home.fragment.observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import app.http.repository.Repository2;

import com.belveza.box.service.MQTTService;
import com.belveza.box.ui.home.fragment.MineFragment;
import com.belveza.box.ui.login.LoginActivity;

import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutObserver implements Observer<Result<? extends List<? extends Object>>> {
    public final MineFragment fragment;

    public LogoutObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result<? extends List<? extends Object>> t) {
        MineFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(t, "it");
        // On success, session state is cleared before leaving the screen.
        Object value = t.getValue();
        if (!(value instanceof Result.Failure)) {
            // postValue is used so clearing works from any thread; the values arrive later, not at
            // once.
            Repository2.INSTANCE.getClient().postValue(null);
            // The device list becomes empty rather than null, so list observers still get a list.
            Repository2.INSTANCE.getDeviceListLiveData().postValue(CollectionsKt.emptyList());
            Repository2.INSTANCE.getMasterDeviceLiveData().postValue(null);
            Context context = this$0.getContext();
            // Each context use is guarded by a null check in case the fragment is already
            // detached.
            if (context != null) {
                context.stopService(new Intent(this$0.requireContext(), MQTTService.class));
            }
            Activity activity = this$0.getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(this$0.requireContext(), LoginActivity.class));
            }
            Activity activity2 = this$0.getActivity();
            if (activity2 == null) {
                return;
            }
            // Finish comes after starting login, so the user lands on the login screen.
            activity2.finish();
            return;
        }
        Object value2 = t.getValue();
        Throwable th = Result.exceptionOrNull(value2);
        if (th == null) {
            return;
        }
        String message = th.getMessage();
        // A failure without a message is silently dropped.
        if (message == null) {
            return;
        }
        ToastUtils.show(message);
    }
}
