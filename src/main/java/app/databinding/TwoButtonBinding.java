/*
 * Holds a confirm button and a cancel button under a root, all supplied by the caller. The
 * trailing root1 argument is not stored, and getRoot returns the first argument.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  public TwoButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull View root1) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
