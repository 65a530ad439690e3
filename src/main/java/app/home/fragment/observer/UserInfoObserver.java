/*
 * Updates the Mine fragment from the current user. A null user sends the app to the login screen
 * and finishes the activity, while a present user fills in the nickname and loads the avatar.
 */
package app.home.fragment.observer;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.util3.ImageLoader;
import app.util3.LogUtil;
import com.belveza.box.bean.User;
import com.belveza.box.ui.home.fragment.MineFragment;
import com.belveza.box.ui.login.LoginActivity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver implements Observer<User> {
    public final MineFragment fragment;

    public UserInfoObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(User t) {
        MineFragment this$0 = this.fragment;
        User it = t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A timestamp is logged on every change, including a null user.
        LogUtil.d("---------Repository.user.value------" + System.currentTimeMillis());
        // A null user is handled as signed out.
        if (it == null) {
            Activity activity = this$0.getActivity();
            if (activity != null) {
                // Login is started before finish so there is a screen to show; each activity
                // lookup is null-checked because the fragment may be detached.
                activity.startActivity(new Intent(this$0.requireContext(), LoginActivity.class));
            }
            Activity activity2 = this$0.getActivity();
            if (activity2 == null) {
                return;
            }
            activity2.finish();
            return;
        }
        // Nickname and avatar are rewritten on every non-null update, so a changed profile shows
        // without any other refresh.
        this$0.getBinding().tvNickName.setText(it.getNickName());
        ImageView imgAvatar = this$0.getBinding().imgAvatar;
        Intrinsics.checkNotNullExpressionValue(imgAvatar, "binding.imgAvatar");
        String icon = it.getIcon();
        // requireActivity throws if the fragment is detached, so this branch expects the fragment
        // to still be attached when a non-null user arrives.
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ImageLoader.INSTANCE.loadAvatarWithActivity(imgAvatar, requireActivity, icon);
    }
}
