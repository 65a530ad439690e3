/*
 * Holds a layout of three texts and a spacer, built only through the constructor. Only the root
 * and the first text, messageText, are stored, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyTwoBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView messageText;

    public TextOnlyTwoBinding(
            ConstraintLayout root,
            TextView messageText,
            TextView telText,
            TextView ageText,
            View topSpacer) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
