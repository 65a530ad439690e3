package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the button, input, title bar and hint. tvLabel is passed in but never stored.
 */
public final class EditRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bAction;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TitleBarBinding listPanel;

  @NonNull
  public final TextView tvHintInput;

  public EditRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
      @NonNull EditText etInput, @NonNull TitleBarBinding listPanel,
      @NonNull TextView tvHintInput, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bAction = bAction;
    this.etInput = etInput;
    this.listPanel = listPanel;
    this.tvHintInput = tvHintInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
