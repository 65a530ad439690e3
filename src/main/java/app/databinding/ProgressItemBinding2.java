/*
 * Wraps a caller-built ConstraintLayout so it can be passed around as a ViewBinding. getRoot is
 * the only access this binding gives, so its children are reached through the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProgressItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
