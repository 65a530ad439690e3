package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Stores the group, the image, the progress bar, both texts and both spacer views. ivBackground,
 * ivIcon and tvLabel are discarded.
 */
public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupText;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pgSpend;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final View vDivide;

  @NonNull
  public final View vSpace;

  /**
   * Three ImageViews and three TextViews share their types, so the argument order alone decides
   * which ones are kept.
   */
  public ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupText,
      @NonNull ImageView ivBackground, @NonNull ImageView ivIcon, @NonNull ImageView ivImage,
      @NonNull ProgressBar pgSpend, @NonNull TextView tvText1, @NonNull TextView tvLabel,
      @NonNull TextView tvText2, @NonNull View vDivide, @NonNull View vSpace) {
    this.rootView = rootView;
    this.groupText = groupText;
    this.ivImage = ivImage;
    this.pgSpend = pgSpend;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.vDivide = vDivide;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
