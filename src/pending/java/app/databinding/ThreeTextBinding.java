package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUnit;

    /**
     * The img argument is required but is not stored, so the image cannot be reached through this
     * binding.
     */
    public ThreeTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView tvTitle, @NonNull TextView tvContent,
                            @NonNull TextView tvUnit, @NonNull ImageView img) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvUnit = tvUnit;
    }

    /**
     * Returns the ConstraintLayout that holds the three text views.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
