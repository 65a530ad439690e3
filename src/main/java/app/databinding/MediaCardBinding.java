package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the group, the first two texts and the divider. Both images and tvText3 are passed in but
 * dropped.
 */
public final class MediaCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupText;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final View vDivide;

  public MediaCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupText,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull View vDivide) {
    this.rootView = rootView;
    this.groupText = groupText;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
