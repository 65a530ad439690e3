package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the button, both inputs, the title bar and the first hint. The second hint, the label and
 * all three dividers are dropped.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bAction;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final TitleBarBinding2 inputTitle;

  @NonNull
  public final TextView tvHint1;

  /**
   * etText1 and etText2 share a type, so swapping them still compiles but binds the wrong field.
   */
  public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
      @NonNull EditText etText1, @NonNull EditText etText2,
      @NonNull TitleBarBinding2 inputTitle, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvLabel1, @NonNull View vDivide1,
      @NonNull View vDivide2, @NonNull View vDivide3) {
    this.rootView = rootView;
    this.bAction = bAction;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.inputTitle = inputTitle;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
