package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Stores both views exactly as given, with no lookup or check.
     */
    public ButtonCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    /**
     * Returns the ConstraintLayout that holds the button.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
