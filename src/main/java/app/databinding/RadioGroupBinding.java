/*
 * Holds a ConstraintLayout root with five radio buttons, a RadioGroup, a title and a subtitle,
 * each stored as passed to the constructor; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  /**
   * Stored separately from the buttons; this class does not check or set which buttons belong to
   * the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Positional: buttons 1 to 5 first, then the group, then subtitle before title; the underscored
   * parameter radioButton_1 fills radioButton1, and so on.
   */
  public RadioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton_1, @NonNull RadioButton radioButton_2,
      @NonNull RadioButton radioButton_3, @NonNull RadioButton radioButton_4,
      @NonNull RadioButton radioButton_5, @NonNull RadioGroup radioGroup,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.radioButton1 = radioButton_1;
    this.radioButton2 = radioButton_2;
    this.radioButton3 = radioButton_3;
    this.radioButton4 = radioButton_4;
    this.radioButton5 = radioButton_5;
    this.radioGroup = radioGroup;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
