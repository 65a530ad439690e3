/*
 * Holds a ConstraintLayout row with a title text and a value text. There is only a constructor,
 * and the divider it takes is not stored, so the divider is reachable only through rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleValueBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    public TitleValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
                             @NonNull TextView tvValue, @NonNull View divider) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
