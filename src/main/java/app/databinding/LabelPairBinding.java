/*
 * Holds a ConstraintLayout row with a title text and a content text. There is only a constructor,
 * so callers look up the views themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * divider is required by the signature but not stored, so it can be reached only through
     * rootView.
     */
    public LabelPairBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView tvTitle, @NonNull TextView tvContent,
                            @NonNull View divider) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
