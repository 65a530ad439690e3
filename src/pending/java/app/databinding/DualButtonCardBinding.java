package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two buttons. The icon and title text are accepted but not kept.
 */
public final class DualButtonCardBinding implements a {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public DualButtonCardBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            ImageView iconImage,
            TextView titleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View a() {
        // Returns the root given to the constructor.
        return root;
    }
}
