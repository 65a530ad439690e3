package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds six text views. The two label texts, the auxiliary text and the three line views are
 * accepted but not stored.
 */
public final class SixTextBinding implements a {

    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public SixTextBinding(
            ConstraintLayout root,
            TextView firstText,
            TextView secondText,
            TextView firstLabelText,
            TextView secondLabelText,
            TextView thirdText,
            TextView fourthText,
            TextView fifthText,
            TextView sixthText,
            TextView qualityAuxiliary,
            View line1,
            View line2,
            View line3) {
        // The first and second label texts come between secondText and thirdText in the argument
        // list, so callers must pass them in that position even though they are dropped.
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    public View a() {
        return root;
    }
}
