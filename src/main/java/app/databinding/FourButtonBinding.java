/*
 * Groups four buttons and a nested title bar binding under one root. Only the constructor is
 * given, so the caller finds the views. The fields take the arguments in order, and the final text
 * view is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FourButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final TitleBarBinding2 itemBinding;

  public FourButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull TitleBarBinding2 itemBinding, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.itemBinding = itemBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
