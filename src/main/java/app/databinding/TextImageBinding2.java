/*
 * Holds a ConstraintLayout row with a title text, a switch text and two images. There is only a
 * constructor; it keeps the two texts and drops both images, which stay reachable only through
 * rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextImageBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSwitch;

    public TextImageBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull TextView tvTitle, @NonNull TextView tvSwitch,
                             @NonNull ImageView img, @NonNull ImageView flag) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
