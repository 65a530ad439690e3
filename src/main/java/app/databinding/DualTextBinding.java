/*
 * Binds the dual_text layout. inflate creates the tree, attaches it on request, and passes it to
 * bind. bind finds three TextViews by id in a fixed order and returns them in a binding, or throws
 * on the first one absent.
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
 * Holds the unbind dialog's title, content and agree texts (layout dual_text, used by
 * DeviceUnbindPopup).
 */
public final class DualTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvAgree;

  public DualTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvText1,
      @NonNull TextView contentText,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.tvText1 = tvText1;
    this.contentText = contentText;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after the
   * unattached inflate.
   */
  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dual_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static DualTextBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it still holds the id just tried. For
    // example, with tv_text1 present and content_text missing, getResourceName(id) yields
    // content_text's resource name for the message.
    int id;
    missingId: {
      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DualTextBinding((ConstraintLayout) rootView, tvText1, contentText, tvAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
