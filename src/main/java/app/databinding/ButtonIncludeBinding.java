/*
 * Holds the root, one button and an included title bar for a screen layout. There is no inflate or
 * bind here, so callers build it through the constructor with views they already found, and
 * getRoot returns the root they passed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonIncludeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final TitleBarBinding contentInclude;

    public ButtonIncludeBinding(
            ConstraintLayout root,
            Button actionButton,
            TitleBarBinding contentInclude,
            TextView tvContent,
            TextView tvNum) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentInclude = contentInclude;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
