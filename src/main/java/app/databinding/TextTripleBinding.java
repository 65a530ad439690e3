package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds title, subtitle and value texts with one divider. Every view passed in is stored.
 */
public final class TextTripleBinding implements a {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View divider;

    public TextTripleBinding(
            ConstraintLayout root,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            View divider) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    public View a() {
        // Returns the root passed to the constructor.
        return root;
    }
}
