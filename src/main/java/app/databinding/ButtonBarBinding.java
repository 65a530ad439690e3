/*
 * Turns the button_bar layout into typed view references. inflate builds the tree, adds it to a
 * parent when asked, and passes it to bind. bind looks up the delete button and the two text views
 * and either returns a binding holding all three or throws, so a caller never receives a
 * half-filled binding.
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
 * Holds the bulk-add result (layout button_bar, used by BulkResultPopup): textFirst shows how many
 * entries failed, textSecond how many succeeded, and btnDelete acts on the failed ones.
 */
public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  public ButtonBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete,
      @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until some
   * container adds the view.
   */
  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached and then added by hand, so bind receives the inflated root
    // rather than the parent. A true attachToParent needs a non-null parent, or the addView call
    // throws.
    View root = inflater.inflate(R.layout.button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view; e.g. with btn_delete
    // found and text_first absent, the message ends in text_first's resource name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      return new ButtonBarBinding((ConstraintLayout) rootView, btnDelete, textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
