package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds four text views and three views exposed as dividers. The three image views passed in are
 * accepted but not stored.
 */
public final class ImageTextGroupBinding implements a {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView captionText;

    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    public ImageTextGroupBinding(
            ConstraintLayout root,
            ImageView leadingIcon,
            ImageView actionIcon,
            ImageView trailingIcon,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            TextView footnoteText,
            View dividerBottom,
            View flagView,
            View dividerTop) {
        this.root = root;
        // The primary, secondary, tertiary and footnote texts are exposed under the names
        // titleText, subtitleText, valueText and captionText.
        this.titleText = primaryText;
        this.subtitleText = secondaryText;
        this.valueText = tertiaryText;
        this.captionText = footnoteText;
        this.dividerOne = dividerBottom;
        this.dividerTwo = flagView;
        this.dividerThree = dividerTop;
    }

    @Override
    public View a() {
        // Returns the constructor's root view.
        return root;
    }
}
