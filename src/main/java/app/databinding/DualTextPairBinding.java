package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout with a title and a subtitle text. Every view passed in is stored.
 */
public final class DualTextPairBinding implements a {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public DualTextPairBinding(ConstraintLayout root,
                               TextView titleText,
                               TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View a() {
        // Returns the constructor's root view.
        return root;
    }
}
