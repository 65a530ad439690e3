package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds title, detail and value texts with a divider. The detail text is exposed as subtitleText.
 */
public final class TextQuadBinding implements a {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View divider;

    public TextQuadBinding(
            ConstraintLayout root,
            TextView titleText,
            TextView detailText,
            TextView valueText,
            View primaryDivider,
            View secondaryDivider) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = detailText;
        this.valueText = valueText;
        // Only the primary divider is kept. The secondary divider is dropped.
        this.divider = primaryDivider;
    }

    @Override
    public View a() {
        return root;
    }
}
