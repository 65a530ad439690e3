/*
 * Pairs a ConstraintLayout root with one message text; callers find the text and pass both to the
 * constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView messageText;

    public TextOnlyBinding2(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
