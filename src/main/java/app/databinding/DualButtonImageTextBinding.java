/*
 * Holds a layout of two buttons, an icon and two texts. There is no inflate or bind here, so
 * callers build it with views they already found, and the root and the two buttons are its fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualButtonImageTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public DualButtonImageTextBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            ImageView heroIcon,
            TextView messageText,
            TextView detailText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
