package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * btnFilter is stored as the field button. The ivImg, ivLable and tvPhone arguments are
     * dropped.
     */
    public ButtonImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFilter,
                              @NonNull ImageView ivImg, @NonNull ImageView ivLable,
                              @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.button = btnFilter;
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
