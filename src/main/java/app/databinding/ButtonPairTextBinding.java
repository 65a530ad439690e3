/*
 * Turns the button_pair_text layout into typed fields. inflate creates the tree and always passes
 * it to bind, which finds btn_cancel, btn_confirm and title_text in that order. It then either
 * builds the binding or throws at the first view that is absent.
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
 * Holds two buttons and a title text (layout button_pair_text, used by ShortTipsDialog):
 * primaryButton is the cancel button (btn_cancel), secondaryButton the confirm button (btn_confirm).
 */
public final class ButtonPairTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  public ButtonPairTextBinding(@NonNull ConstraintLayout root,
      @NonNull Button primaryButton,
      @NonNull Button secondaryButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ButtonPairTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPairTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.button_pair_text, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // the one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static ButtonPairTextBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below; the return inside
    // runs only when all three views exist.
    missingId: {
      id = R.id.btn_cancel;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ButtonPairTextBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, titleText);
    }
    // Example: if btn_confirm is absent, id is R.id.btn_confirm here and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
