/*
 * Binds the edit_row layout. inflate creates the tree, attaches it on request, and hands it to
 * bind. bind finds the button, the phone EditText, the included list_panel and the label by id,
 * and wraps list_panel in a TitleBarBinding before going on. A binding comes back only when all
 * four ids resolve; otherwise bind throws naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Keeps the button, phone input, title bar and the hint label under the input.
 */
public final class EditRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final EditText edtTxtPhone;

  @NonNull
  public final TitleBarBinding listPanel;

  @NonNull
  public final TextView textLabel;

  public EditRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonPrimary,
      @NonNull EditText edtTxtPhone, @NonNull TitleBarBinding listPanel,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.edtTxtPhone = edtTxtPhone;
    this.listPanel = listPanel;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it after the
   * unattached inflate.
   */
  @NonNull
  public static EditRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button buttonPrimary = rootView.findViewById(id);
      if (buttonPrimary == null) {
        break missingId;
      }
      id = R.id.edt_txt_phone;
      EditText edtTxtPhone = rootView.findViewById(id);
      if (edtTxtPhone == null) {
        break missingId;
      }
      id = R.id.list_panel;
      // list_panel is first looked up as a plain View and null-checked, so a missing include is
      // reported by this method's own message before TitleBarBinding.bind sees it.
      View listPanel = rootView.findViewById(id);
      if (listPanel == null) {
        break missingId;
      }
      // This nested bind runs before text_label is looked up, so anything it raises surfaces ahead
      // of a missing text_label.
      TitleBarBinding binding_listPanel = TitleBarBinding.bind(listPanel);
      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }
      return new EditRowBinding((ConstraintLayout) rootView, buttonPrimary, edtTxtPhone, binding_listPanel,
          textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
