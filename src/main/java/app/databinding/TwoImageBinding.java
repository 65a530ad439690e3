/*
 * Holds two image views under a ConstraintLayout root. The constructor stores img1 as
 * imageViewBase1 and img2 as imageViewBase2, and is the only way to build the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewBase1;

    @NonNull
    public final ImageView imageViewBase2;

    public TwoImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
                           @NonNull ImageView img2) {
        this.rootView = rootView;
        this.imageViewBase1 = img1;
        this.imageViewBase2 = img2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
