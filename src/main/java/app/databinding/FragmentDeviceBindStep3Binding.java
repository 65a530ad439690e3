/*
 * Gives a fragment typed access to the views of the third device-binding step. Both inflate
 * overloads inflate fragment_device_bind_step3 and pass the root to bind. bind resolves each id
 * through find and hands the results to the constructor, which only stores them. A missing id
 * stops construction with an exception, so a built instance holds every view, and the title bar is
 * wrapped as its own TitleBarBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Layout fragment_device_bind_step3: the title bar, the pairing picture, the waiting spinner with
 * its done mark and text, and the next button.
 */
public final class FragmentDeviceBindStep3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ImageView imgLoadingDone;

    @NonNull
    public final ImageView imgPairing3Phone;

    @NonNull
    public final TitleBarBinding includeTitle;

    @NonNull
    public final ProgressBar proBarLoading;

    @NonNull
    public final TextView tvLoading;

    public FragmentDeviceBindStep3Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
            @NonNull ImageView imgLoadingDone, @NonNull ImageView imgPairing3Phone,
            @NonNull TitleBarBinding includeTitle, @NonNull ProgressBar proBarLoading,
            @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.imgLoadingDone = imgLoadingDone;
        this.imgPairing3Phone = imgPairing3Phone;
        this.includeTitle = includeTitle;
        this.proBarLoading = proBarLoading;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceBindStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceBindStep3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand lets parent supply the
        // root's layout params while attaching stays optional; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_bind_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every view by id and throws NullPointerException naming the first one missing; the
     * title bar is bound from its own root, include_title.
     */
    @NonNull
    public static FragmentDeviceBindStep3Binding bind(@NonNull View rootView) {
        // Arguments evaluate left to right, so when several ids are missing the error names
        // btn_next before img_loading_done and so on. The cast throws ClassCastException if the
        // layout root is not a ConstraintLayout.
        return new FragmentDeviceBindStep3Binding((ConstraintLayout) rootView, find(rootView, R.id.btn_next),
                find(rootView, R.id.img_loading_done), find(rootView, R.id.img_pairing3_phone),
                TitleBarBinding.bind(find(rootView, R.id.include_title)), find(rootView, R.id.pro_bar_loading),
                find(rootView, R.id.tv_loading));
    }

    /**
     * V is inferred from the target type, so a view of the wrong class surfaces as a
     * ClassCastException at the caller rather than here.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
