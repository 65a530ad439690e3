package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the image and both texts. The divider is passed in but not stored.
 */
public final class ImageTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  public ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull View vDivide) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
