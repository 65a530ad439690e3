package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a card with one button and an included title bar binding. The icon and the two text views
 * are accepted but not kept.
 */
public final class ButtonImageCardBinding implements a {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final TitleBarBinding contentInclude;

    public ButtonImageCardBinding(
            ConstraintLayout root,
            Button actionButton,
            ImageView calendarIcon,
            TitleBarBinding contentInclude,
            TextView tvContent,
            TextView tvNum) {
        this.root = root;
        this.actionButton = actionButton;
        // The included layout is kept as its own binding, so its views are reached through
        // contentInclude.
        this.contentInclude = contentInclude;
    }

    @Override
    public View a() {
        return root;
    }
}
