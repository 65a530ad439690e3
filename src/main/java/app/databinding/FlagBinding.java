/*
 * Binding for layout_flag, a ConstraintLayout with a text view and a plain view. inflate builds it
 * without a parent, checks both lookups and throws a NullPointerException naming the missing id;
 * each view is also stored under a second field name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class FlagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final View viewFlag;

  /** The same views under the names the body index pages read. */
  @NonNull
  public final TextView textView;

  @NonNull
  public final View separator;

  public FlagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView flagText,
      @NonNull View viewFlag) {
    this.rootView = rootView;
    this.flagText = flagText;
    this.viewFlag = viewFlag;
    this.textView = flagText;
    this.separator = viewFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FlagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is not attached; the caller adds the returned root wherever it
    // is shown.
    View root = inflater.inflate(R.layout.layout_flag, null, false);
    int id;
    // id is set before each lookup so the throw after the block can name the view that was null.
    missingId: {
      id = R.id.tv_flag;
      TextView flagText = root.findViewById(R.id.tv_flag);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = root.findViewById(R.id.view_flag);
      if (viewFlag == null) {
        break missingId;
      }

      return new FlagBinding((ConstraintLayout) root, flagText, viewFlag);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
