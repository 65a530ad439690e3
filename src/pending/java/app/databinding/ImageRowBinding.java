package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the delete text and the bottom view. All three constructor arguments are stored.
 */
public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeleteImage;

  @NonNull
  public final View vBottom;

  public ImageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeleteImage, @NonNull View vBottom) {
    this.rootView = rootView;
    this.tvDeleteImage = tvDeleteImage;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
