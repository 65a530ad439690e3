package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds three text views and a divider. The leading divider passed last is accepted but not
 * stored.
 */
public final class TextTripleDividerBinding implements a {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View divider;

    public TextTripleDividerBinding(
            ConstraintLayout root,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            View divider,
            View dividerLeading) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    public View a() {
        // Returns the constructor's root view.
        return root;
    }
}
