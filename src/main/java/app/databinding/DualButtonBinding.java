/*
 * Holds a layout of two buttons, three texts and two dividers. It is built only through the
 * constructor, and the child views it keeps are the buttons, as primaryButton and secondaryButton,
 * next to the root that getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualButtonBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public DualButtonBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            TextView titleText,
            TextView contentText,
            TextView hintText,
            View topDivider,
            View bottomDivider) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
