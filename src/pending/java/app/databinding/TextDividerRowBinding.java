/*
 * Holds a ConstraintLayout row with two text views and a divider, and can be built only through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextDividerRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView context;

    @NonNull
    public final TextView time;

    @NonNull
    public final View divider;

    /**
     * Of the two plain View arguments only the last, divider, is stored; line is accepted and
     * dropped, so swapping them at a call site would compile and keep the wrong view.
     */
    public TextDividerRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView context,
                                 @NonNull TextView time, @NonNull View line, @NonNull View divider) {
        this.rootView = rootView;
        this.context = context;
        this.time = time;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
