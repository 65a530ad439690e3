package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds the repeat-range options (layout option_grid, used by RepeatRangeDialog). Each option is a
 * clickable row, divider1 to divider6 (day, month, no repeat, week, year, custom), with a checked
 * label, checkedOne to checkedFive in the same order (custom has none). buttonPrimary cancels and
 * buttonSecondary confirms.
 */
public final class OptionGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final AppCompatCheckedTextView checkedOne;

  @NonNull
  public final AppCompatCheckedTextView checkedTwo;

  @NonNull
  public final AppCompatCheckedTextView checkedThree;

  @NonNull
  public final AppCompatCheckedTextView checkedFour;

  @NonNull
  public final AppCompatCheckedTextView checkedFive;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  public OptionGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPrimary,
      @NonNull Button buttonSecondary,
      @NonNull AppCompatCheckedTextView checkedOne,
      @NonNull AppCompatCheckedTextView checkedTwo,
      @NonNull AppCompatCheckedTextView checkedThree,
      @NonNull AppCompatCheckedTextView checkedFour,
      @NonNull AppCompatCheckedTextView checkedFive,
      @NonNull View divider1,
      @NonNull View divider2,
      @NonNull View divider3,
      @NonNull View divider4,
      @NonNull View divider5,
      @NonNull View divider6) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.checkedOne = checkedOne;
    this.checkedTwo = checkedTwo;
    this.checkedThree = checkedThree;
    this.checkedFour = checkedFour;
    this.checkedFive = checkedFive;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static OptionGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button buttonPrimary = rootView.findViewById(id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button buttonSecondary = rootView.findViewById(id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.checked_one;
      AppCompatCheckedTextView checkedOne = rootView.findViewById(id);
      if (checkedOne == null) {
        break missingId;
      }

      id = R.id.checked_two;
      AppCompatCheckedTextView checkedTwo = rootView.findViewById(id);
      if (checkedTwo == null) {
        break missingId;
      }

      id = R.id.checked_three;
      AppCompatCheckedTextView checkedThree = rootView.findViewById(id);
      if (checkedThree == null) {
        break missingId;
      }

      id = R.id.checked_four;
      AppCompatCheckedTextView checkedFour = rootView.findViewById(id);
      if (checkedFour == null) {
        break missingId;
      }

      id = R.id.checked_five;
      AppCompatCheckedTextView checkedFive = rootView.findViewById(id);
      if (checkedFive == null) {
        break missingId;
      }

      id = R.id.view_day;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view_month;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view_no_repeat;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.view_week;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.view_year;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.view_custom;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      return new OptionGridBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary, checkedOne, checkedTwo, checkedThree, checkedFour, checkedFive, divider1, divider2, divider3, divider4, divider5, divider6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
