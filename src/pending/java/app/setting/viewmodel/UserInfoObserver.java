/*
 * Keeps the settings screen in step with the current user. A null user opens the login screen and
 * finishes the activity. Otherwise the nickname goes into the text view and the user's icon is
 * loaded into the avatar.
 */
package app.setting.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import c.l.b.m_2;
import androidx.lifecycle.Observer;

import com.belveza.box.bean.User;
import com.belveza.box.ui.login.LoginActivity;
import com.belveza.box.ui.settings.SettingFragment;

import app.databinding.BindingSettingBinding;
import app.util3.ImageLoader;
public final class UserInfoObserver implements v {
    public final SettingFragment fragment;

    public UserInfoObserver(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object data) {
        SettingFragment fragment = this.fragment;
        User it = (User) data;
        int i = SettingFragment.DEFAULT_INDEX;
        // Null is the signed-out case; returning here leaves the binding untouched.
        if (it == null) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
            }
            // Finished after startActivity so the login screen opens before this one closes.
            Activity activity2 = fragment.getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return;
        }
        ((BindingSettingBinding) fragment.binding).textView.setText(it.getNickName());
        ImageView avatar = ((BindingSettingBinding) fragment.binding).imgAvatar;
        m_2 requireActivity = fragment.requireActivity();
        // Loads the user's icon into the avatar view, passing the fragment's activity to
        // ImageLoader.
        ImageLoader.loadImage(avatar, requireActivity, it.getIcon(), 0, 4);
    }
}
