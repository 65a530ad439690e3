/*
 * Builds a binding for the verification_code layout: inflate creates the tree and may attach it,
 * and bind checks each required view in order and wraps the included title bar in its own binding.
 * The first missing id aborts with a NullPointerException naming it, so a binding exists only when
 * all twelve views are found. Callers then read the final fields, which never change after
 * construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The verification code page: title bar, the phone number the code went to, six boxes showing the digits typed into
 * the (transparent) input over them, the error line, the resend text and its countdown.
 */
public final class VerificationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView codeView1;

  @NonNull
  public final TextView codeView2;

  @NonNull
  public final TextView codeView3;

  @NonNull
  public final TextView codeView4;

  @NonNull
  public final TextView codeView5;

  @NonNull
  public final TextView codeView6;

  @NonNull
  public final EditText edtTxtContainer;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Parameters are positional and ten of them are TextViews, so a swapped pair such as codeView2
   * and codeView3 still compiles; bind must pass them in this order.
   */
  public VerificationCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull TextView phoneText, @NonNull TextView codeView1, @NonNull TextView codeView2,
      @NonNull TextView codeView3, @NonNull TextView codeView4, @NonNull TextView codeView5,
      @NonNull TextView codeView6, @NonNull EditText edtTxtContainer, @NonNull TextView errorInfo,
      @NonNull TextView sendButton, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.phoneText = phoneText;
    this.codeView1 = codeView1;
    this.codeView2 = codeView2;
    this.codeView3 = codeView3;
    this.codeView4 = codeView4;
    this.codeView5 = codeView5;
    this.codeView6 = codeView6;
    this.edtTxtContainer = edtTxtContainer;
    this.errorInfo = errorInfo;
    this.sendButton = sendButton;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which is what bind
    // receives; attaching, if wanted, follows.
    View root = inflater.inflate(R.layout.verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, which the code after the
    // block turns into the message.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found, so its own binding is built before any
      // later view is checked.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);
      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }
      // The six boxes are looked up one to six, and a missing box is reported by its own id, for
      // example code_view4 when only that one is absent.
      id = R.id.code_view1;
      TextView codeView1 = rootView.findViewById(id);
      if (codeView1 == null) {
        break missingId;
      }
      id = R.id.code_view2;
      TextView codeView2 = rootView.findViewById(id);
      if (codeView2 == null) {
        break missingId;
      }
      id = R.id.code_view3;
      TextView codeView3 = rootView.findViewById(id);
      if (codeView3 == null) {
        break missingId;
      }
      id = R.id.code_view4;
      TextView codeView4 = rootView.findViewById(id);
      if (codeView4 == null) {
        break missingId;
      }
      id = R.id.code_view5;
      TextView codeView5 = rootView.findViewById(id);
      if (codeView5 == null) {
        break missingId;
      }
      id = R.id.code_view6;
      TextView codeView6 = rootView.findViewById(id);
      if (codeView6 == null) {
        break missingId;
      }
      id = R.id.edt_txt_container;
      EditText edtTxtContainer = rootView.findViewById(id);
      if (edtTxtContainer == null) {
        break missingId;
      }
      id = R.id.error_info;
      TextView errorInfo = rootView.findViewById(id);
      if (errorInfo == null) {
        break missingId;
      }
      // The resend text is bound from view_renew_code and exposed as sendButton.
      id = R.id.view_renew_code;
      TextView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new VerificationCodeBinding((ConstraintLayout) rootView, binding_titleBar, phoneText, codeView1,
          codeView2, codeView3, codeView4, codeView5, codeView6, edtTxtContainer, errorInfo, sendButton,
          tvCountdown);
    }
    // getResourceName yields the package:type/entry form, so a missing countdown appears in the
    // message as a name ending in id/tv_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
