package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores every view except ivBackground, which is passed in but never kept.
 */
public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  /**
   * Both image views share a type, so passing them in the wrong order still compiles but keeps the
   * background instead of the item image.
   */
  public DetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView imageItem,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvTip,
      @NonNull View vDivide1, @NonNull View vDivide2) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
