/*
 * Binds a row of a title label and a flag label. inflate finds them by id, and the constructor
 * exposes each one under a generic field and a named field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.belveza.box.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /** The group title and its expired flag, as HealthyTargetAdapter names them. */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvFlag;

  public TwoTextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    // tvTitle and tvFlag are the same objects as textView and textView2, so text set through
    // either name shows in the one view.
    this.tvTitle = textView;
    this.tvFlag = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** two_text_only: a group's title among the health targets. */
  @NonNull
  public static TwoTextOnlyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.two_text_only, parent, false);
    if (attach) {
      parent.addView(root);
    }
    // tv_title fills textView and tv_flag fills textView2. The lookups are unchecked, so a missing
    // id stores null, and passing attach as true needs a non-null parent.
    return new TwoTextOnlyBinding((ConstraintLayout) root, root.findViewById(R.id.tv_title),
        root.findViewById(R.id.tv_flag));
  }
}
