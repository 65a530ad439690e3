package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two buttons with an included title bar. The icon and the two text views are accepted but
 * not kept.
 */
public final class ButtonIncludeImageBinding implements a {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TitleBarBinding contentInclude;

    public ButtonIncludeImageBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            ImageView heroIcon,
            TitleBarBinding contentInclude,
            TextView primaryText,
            TextView secondaryText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // The include is stored as a nested binding, so its views are reached through
        // contentInclude.
        this.contentInclude = contentInclude;
    }

    @Override
    public View a() {
        return root;
    }
}
