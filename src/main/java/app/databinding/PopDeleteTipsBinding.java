/*
 * Binds the pop_delete_tips layout to a ConstraintLayout root and two TextViews, confirm and
 * cancel. inflate builds the view tree and passes its root to bind, which looks up both ids and
 * builds the binding only when both are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds the delete confirmation (layout pop_delete_tips, used by DeleteTipsPopup): the confirm and
 * cancel buttons.
 */
public final class PopDeleteTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  /**
   * Stores the root and both buttons without checks. bind is the path that guarantees they are not
   * null.
   */
  public PopDeleteTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm,
      @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout parameters. attachToParent stays false here, so inflate
    // returns this layout's root for bind. Attaching, when asked for, is done with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_delete_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static PopDeleteTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. Example: if btn_confirm is found but btn_cancel is not,
    // the break leaves id at R.id.btn_cancel, skips the return, and the throw below names
    // btn_cancel.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast here throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new PopDeleteTipsBinding((ConstraintLayout) rootView, btnConfirm, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
