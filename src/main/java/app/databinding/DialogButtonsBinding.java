/*
 * Binds the dialog_buttons layout. inflate creates the tree, attaches it on request, and passes it
 * to bind. bind finds two buttons and a label by id and returns them in a binding, or throws
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The user agreement page: the agreement text over an agree (primary) and a disagree (secondary) button.
 */
public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final TextView textLabel;

  public DialogButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSecondary,
      @NonNull Button buttonPrimary, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.buttonSecondary = buttonSecondary;
    this.buttonPrimary = buttonPrimary;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it after the
   * tree is inflated unattached.
   */
  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // The ids are searched in the order btn_disagree, btn_agree, text_label, so when several are
    // absent the message names the earliest. For example, a layout lacking both buttons reports
    // btn_disagree's resource name.
    int id;
    missingId: {
      // btn_disagree fills buttonSecondary and btn_agree fills buttonPrimary. Swapping these ids
      // swaps which field holds which button.
      id = R.id.btn_disagree;
      Button buttonSecondary = rootView.findViewById(id);
      if (buttonSecondary == null) {
        break missingId;
      }
      id = R.id.btn_agree;
      Button buttonPrimary = rootView.findViewById(id);
      if (buttonPrimary == null) {
        break missingId;
      }
      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }
      return new DialogButtonsBinding((ConstraintLayout) rootView, buttonSecondary, buttonPrimary, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
