/*
 * Wraps a caller-built ConstraintLayout row as a ViewBinding. Of the constructor's views, the root
 * and tvText2 are kept as fields, so the other children are reached through the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText2;

  public TwoTextBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull View vDivide) {
    this.rootView = rootView;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
