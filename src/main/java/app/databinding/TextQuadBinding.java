/*
 * Binds the dialog_make_tea layout through checked lookups. Both inflate overloads end in bind,
 * which finds five views in a fixed order. It either builds the binding with all of them or throws
 * NullPointerException naming the first id not found.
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
 * Holds the make-tea dialog (layout dialog_make_tea): title and detail texts, the agree text
 * tvAgree, the close view viewClose and a divider.
 */
public final class TextQuadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final View divider;

  @NonNull
  public final View viewClose;

  public TextQuadBinding(@NonNull ConstraintLayout root,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView tvAgree,
      @NonNull View divider,
      @NonNull View viewClose) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvAgree = tvAgree;
    this.divider = divider;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextQuadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextQuadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_make_tea, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static TextQuadBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the failing view.
    int id;
    // The order is title_text, subtitle_text, tv_agree, divider, view_close; each null breaks out
    // of this block and skips the remaining lookups.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // divider and view_close are typed as plain View, so any view class satisfies them.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new TextQuadBinding((ConstraintLayout) rootView, titleText, subtitleText, tvAgree, divider, viewClose);
    }
    // Example: if tv_agree is missing, id is R.id.tv_agree here, and divider and view_close are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
