/*
 * Inflates dialog_input_description and binds its one checked view, the delete image. inflate
 * always goes through bind, so every inflated instance holds a non-null imgDelete and a
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds the description dialog (layout dialog_input_description, used by InputDescriptionPopup):
 * the delete image that closes it.
 */
public final class DialogInputDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Public and unchecked, so a binding built here directly skips the null check in bind.
   */
  public DialogInputDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching and added afterwards so that bind gets the layout root. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_input_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static DialogInputDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // With one id the block has a single exit: a null imgDelete breaks out with id =
    // R.id.img_delete, which the message then names.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      return new DialogInputDescriptionBinding((ConstraintLayout) rootView, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
