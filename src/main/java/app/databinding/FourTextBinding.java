/*
 * Holds a ConstraintLayout root and four text views for state, week, time and title, as given to
 * the constructor; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FourTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional: state, week, time, then title, all TextViews, so swapping two
   * compiles but binds the wrong view.
   */
  public FourTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stateText,
      @NonNull TextView weekText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.stateText = stateText;
    this.weekText = weekText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
