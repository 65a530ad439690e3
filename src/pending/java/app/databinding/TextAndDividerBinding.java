package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextAndDividerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final View divider;

    /**
     * Stores all three views as given. No field is ever reassigned, so each reference stays fixed
     * for the life of the binding.
     */
    public TextAndDividerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView tvText,
                                 @NonNull View divider) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.divider = divider;
    }

    /**
     * Returns the ConstraintLayout that holds tvText and the divider.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
