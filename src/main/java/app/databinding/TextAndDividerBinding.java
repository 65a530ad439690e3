/*
 * inflate loads text_and_divider detached, adds it to the parent on request and calls bind. bind
 * looks up tv_text and then divider inside a labeled block and throws naming the first one
 * missing.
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
 * One subcategory tab of the Find tab (layout text_and_divider, SubclassAdapter): its name and the
 * divider after it. Every view passed in is stored.
 */
public final class TextAndDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View divider;

  public TextAndDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAndDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAndDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.text_and_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static TextAndDividerBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the throw after the block can name it.
    int id;
    // A break leaves the block for the throw, and full success returns from within it. With
    // tv_text present and divider absent, id is R.id.divider when the message is built.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new TextAndDividerBinding((ConstraintLayout) rootView, tvText, divider);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
