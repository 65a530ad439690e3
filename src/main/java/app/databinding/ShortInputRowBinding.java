/*
 * Binds the short_input_row layout. inflate builds it without a parent, looks up the field, the
 * hint and the divider through Views.find, and binds include_title through TitleBarBinding2.bind.
 * The constructor keeps the field and the title bar under two names each.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ShortInputRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TitleBarBinding2 inputTitle;

  /** The title bar and the field under the names NickNameEditFragment reads. */
  @NonNull
  public final TitleBarBinding2 actionPanel;

  @NonNull
  public final EditText edtTxtNickname;

  public ShortInputRowBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TitleBarBinding2 inputTitle, @NonNull TextView tvHint, @NonNull View vDivide) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputTitle = inputTitle;
    // actionPanel and edtTxtNickname are the same objects as inputTitle and etInput, so text read
    // or set through either name concerns one view.
    this.actionPanel = inputTitle;
    this.edtTxtNickname = etInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates short_input_row: the title bar with its save action (include_title), the field and its hint. */
  @NonNull
  public static ShortInputRowBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.short_input_row, null, false);
    return new ShortInputRowBinding((ConstraintLayout) root, Views.find(root, R.id.edt_txt_nickname),
        TitleBarBinding2.bind(Views.find(root, R.id.include_title)), Views.find(root, R.id.tv_hint), Views.find(root, R.id.v_divide));
  }
}
