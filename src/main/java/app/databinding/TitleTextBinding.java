/*
 * Pairs a caller-supplied ConstraintLayout with its row TextView under the ViewBinding interface.
 * The constructor stores both, getRoot returns the root, and no inflation or lookup happens here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRowText;

  public TitleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRowText) {
    this.rootView = rootView;
    this.tvRowText = tvRowText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
