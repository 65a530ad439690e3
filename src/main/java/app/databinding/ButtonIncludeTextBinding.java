package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a button with an included title bar. The description and footnote texts and the top
 * divider are accepted but not stored.
 */
public final class ButtonIncludeTextBinding implements a {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final TitleBarBinding contentInclude;

    public ButtonIncludeTextBinding(
            ConstraintLayout root,
            Button actionButton,
            TitleBarBinding contentInclude,
            TextView descriptionText,
            TextView footnoteText,
            View dividerTop) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentInclude = contentInclude;
    }

    @Override
    public View a() {
        // Returns the constructor's root view.
        return root;
    }
}
