/*
 * Binds the edit_form layout. inflate builds it without a parent and looks up ten ids through
 * Views.find. One of these, include_title, is passed to TitleBarBinding2.bind. The results go to
 * the constructor by position. The constructor stores them under numbered names and under aliases
 * that name the same views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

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

  /** The views under the names PhoneNumEditFragment reads: the get-code button, the number, the code, the title bar, the current number. */
  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final EditText edtTxtPhoneNum, edtTxtCode;

  @NonNull
  public final TitleBarBinding2 actionPanel;

  @NonNull
  public final TextView textLabel;

  /**
   * The argument order is tied to inflate's call. tvLabel1, the seventh view after the root,
   * arrives from text_label and is kept only as textLabel.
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
    // buttonPrimary, edtTxtPhoneNum, edtTxtCode and actionPanel are the same objects as bAction,
    // etText1, etText2 and inputTitle, so state set through one name shows through the other.
    this.buttonPrimary = bAction;
    this.edtTxtPhoneNum = etText1;
    this.edtTxtCode = etText2;
    this.actionPanel = inputTitle;
    this.textLabel = tvLabel1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates edit_form: the title bar with its save action, the current number, the new number with its get-code button, the code. */
  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root's layout_ attributes are not applied as LayoutParams
    // until some container adds the view.
    View root = inflater.inflate(R.layout.edit_form, null, false);
    return new EditFormBinding((ConstraintLayout) root, Views.find(root, R.id.btn_get_code), Views.find(root, R.id.edt_txt_phone_num),
        Views.find(root, R.id.edt_txt_code), TitleBarBinding2.bind(Views.find(root, R.id.include_title)), Views.find(root, R.id.tv_hint1),
        Views.find(root, R.id.tv_hint2), Views.find(root, R.id.text_label), Views.find(root, R.id.v_divide1), Views.find(root, R.id.v_divide2),
        Views.find(root, R.id.v_divide3));
  }
}
