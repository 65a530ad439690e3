package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two text views. The content label passed to the constructor is not stored.
 */
public final class DualTextBinding2 implements a {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public DualTextBinding2(ConstraintLayout root,
                            TextView titleText,
                            TextView subtitleText,
                            TextView contentLabel) {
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
