package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two buttons. The icon and message text are accepted but not stored.
 */
public final class DualButtonImageBinding implements a {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public DualButtonImageBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            ImageView heroIcon,
            TextView messageText) {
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
