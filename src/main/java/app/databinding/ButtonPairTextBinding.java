package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two buttons and a title text. The add-minus text and both dividers are accepted but not
 * stored.
 */
public final class ButtonPairTextBinding implements a {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView titleText;

    public ButtonPairTextBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            TextView titleText,
            TextView addMinusText,
            View divider,
            View dividerBottom) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    @Override
    public View a() {
        // Returns the root passed to the constructor.
        return root;
    }
}
