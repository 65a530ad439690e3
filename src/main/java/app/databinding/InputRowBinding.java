/*
 * Holds a ConstraintLayout row with an EditText and a TitleBarBinding2 for its title, all supplied
 * by the caller. The constructor keeps these with the root, getRoot returns the root, and no
 * inflate or bind helper is provided.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TitleBarBinding2 inputTitle;

  public InputRowBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TitleBarBinding2 inputTitle, @NonNull TextView tvHint, @NonNull View vDivide) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
