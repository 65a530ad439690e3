/*
 * Binds a row holding a HorizontalValueBar with a title label and a value label. inflate finds the
 * three by id, and the constructor stores each in the field for its role.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.view.HorizontalValueBar;

public final class ValueBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalValueBar valueBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ValueBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalValueBar valueBar, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueBar = valueBar;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  /** value_bar: a body index's row on the test report (MoistureAdapter). */
  public static ValueBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
    // The parent lends layout params while attachToRoot stays false, so the row itself is
    // returned. It is added only when attach is true, which needs a non-null parent.
    View root = inflater.inflate(com.belveza.box.R.layout.value_bar, parent, false);
    if (attach) {
      parent.addView(root);
    }
    // The lookups are unchecked, so an id absent from value_bar leaves that field null, and the
    // root must be a ConstraintLayout.
    return new ValueBarBinding((ConstraintLayout) root, root.findViewById(com.belveza.box.R.id.value_bar),
        root.findViewById(com.belveza.box.R.id.title_text), root.findViewById(com.belveza.box.R.id.value_text));
  }
}
