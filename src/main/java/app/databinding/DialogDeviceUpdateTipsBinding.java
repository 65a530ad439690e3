/*
 * Gives typed access to the two buttons of the update prompt. Both inflate overloads funnel into
 * bind, which checks cancel and then confirm, throws if either is absent, and only then calls the
 * storing constructor.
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
 * Holds the device update prompt (layout dialog_device_update_tips, used by DeviceUpdatePopup): the
 * cancel and confirm buttons.
 */
public final class DialogDeviceUpdateTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Stores its arguments unchecked; bind is the path that guarantees they are non-null.
   */
  public DialogDeviceUpdateTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceUpdateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceUpdateTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false and adds the view itself, so the root given to bind is the layout's own view; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_update_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static DialogDeviceUpdateTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the id tried; for example, a missing btn_confirm
    // makes the message name btn_confirm and skips the constructor.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogDeviceUpdateTipsBinding((ConstraintLayout) rootView, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
