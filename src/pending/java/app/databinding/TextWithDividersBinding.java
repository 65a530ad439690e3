package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextWithDividersBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * The parameter textView is stored under the field name tvText, and this is the only place
     * where that mapping happens.
     */
    public TextWithDividersBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView textView, @NonNull View divider1,
                                   @NonNull View divider2) {
        this.rootView = rootView;
        this.tvText = textView;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
