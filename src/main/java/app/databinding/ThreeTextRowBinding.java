/*
 * Holds a ConstraintLayout row with three text views named title, context and unit. The
 * constructor stores each as given and is the only way to build it, so callers look the views up
 * themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView context;

    @NonNull
    public final TextView unit;

    public ThreeTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
                               @NonNull TextView context, @NonNull TextView unit) {
        this.rootView = rootView;
        this.title = title;
        this.context = context;
        this.unit = unit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
