/*
 * Inflates privacy_permission and gathers its title bar and the voice and camera state texts into
 * one binding in a single step; there is no separate bind, so a binding always comes from a fresh
 * inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The settings page's permission rows (privacy_permission.xml, SettingsActivity) and their states. */
public final class PrivacyPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvVoiceState;
    @NonNull
    public final TextView tvCameraState;

    public PrivacyPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar,
                                    @NonNull TextView tvVoiceState, @NonNull TextView tvCameraState) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvVoiceState = tvVoiceState;
        this.tvCameraState = tvCameraState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater applies none of the root's layout_ attributes and
        // attaches nothing.
        View r = inflater.inflate(R.layout.privacy_permission, null, false);
        // None of these lookups is checked: a missing title_bar reaches TitleBarBinding.bind as
        // null, and a missing state text leaves its field null.
        return new PrivacyPermissionBinding((ConstraintLayout) r, TitleBarBinding.bind(r.findViewById(R.id.title_bar)),
                r.findViewById(R.id.tv_voice_state), r.findViewById(R.id.tv_camera_state));
    }
}
