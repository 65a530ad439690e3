/*
 * Binds the option_grid layout. inflate creates the tree, attaches it on request, and passes it to
 * bind. bind finds two buttons, five checked text views and six row views by id in a fixed order.
 * If all thirteen resolve, bind returns a binding that keeps each view in the field it was looked
 * up for; otherwise it throws a NullPointerException naming the first id not found. getRoot
 * returns the ConstraintLayout root.
 */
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
 * clickable row, viewDay, viewMonth, viewNoRepeat, viewWeek, viewYear and viewCustom, with a checked
 * label, checkedOne to checkedFive in the same order (custom has none). buttonPrimary cancels and
 * buttonSecondary confirms.
 */
public final class OptionGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from btn_cancel, so it holds the view with that id whatever its name
   * suggests.
   */
  @NonNull
  public final Button buttonPrimary;

  /**
   * This field is filled from btn_confirm.
   */
  @NonNull
  public final Button buttonSecondary;

  /**
   * checked_one to checked_five fill checkedOne to checkedFive in order. The code sets up no link
   * between a checked view and a row view, so that pairing is left to whoever uses the binding.
   */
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

  /**
   * The six row views are typed as plain View, so click listeners attach directly, while checked
   * state has to be set through the checked fields.
   */
  @NonNull
  public final View viewDay;

  @NonNull
  public final View viewMonth;

  @NonNull
  public final View viewNoRepeat;

  @NonNull
  public final View viewWeek;

  @NonNull
  public final View viewYear;

  @NonNull
  public final View viewCustom;

  /**
   * The parameter order matches bind's lookup order exactly. Because the six row parameters share
   * the type View, swapping two of them, such as viewDay and viewMonth, still compiles and
   * silently swaps the fields.
   */
  public OptionGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPrimary,
      @NonNull Button buttonSecondary,
      @NonNull AppCompatCheckedTextView checkedOne,
      @NonNull AppCompatCheckedTextView checkedTwo,
      @NonNull AppCompatCheckedTextView checkedThree,
      @NonNull AppCompatCheckedTextView checkedFour,
      @NonNull AppCompatCheckedTextView checkedFive,
      @NonNull View viewDay,
      @NonNull View viewMonth,
      @NonNull View viewNoRepeat,
      @NonNull View viewWeek,
      @NonNull View viewYear,
      @NonNull View viewCustom) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.checkedOne = checkedOne;
    this.checkedTwo = checkedTwo;
    this.checkedThree = checkedThree;
    this.checkedFour = checkedFour;
    this.checkedFive = checkedFive;
    this.viewDay = viewDay;
    this.viewMonth = viewMonth;
    this.viewNoRepeat = viewNoRepeat;
    this.viewWeek = viewWeek;
    this.viewYear = viewYear;
    this.viewCustom = viewCustom;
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

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after the
   * unattached inflate.
   */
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
    // The thirteen lookups run in field order. For example, a layout with both buttons and
    // checked_one but no checked_two stops at the fourth lookup, and the message names
    // checked_two.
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
      View viewDay = rootView.findViewById(id);
      if (viewDay == null) {
        break missingId;
      }

      id = R.id.view_month;
      View viewMonth = rootView.findViewById(id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.view_no_repeat;
      View viewNoRepeat = rootView.findViewById(id);
      if (viewNoRepeat == null) {
        break missingId;
      }

      id = R.id.view_week;
      View viewWeek = rootView.findViewById(id);
      if (viewWeek == null) {
        break missingId;
      }

      id = R.id.view_year;
      View viewYear = rootView.findViewById(id);
      if (viewYear == null) {
        break missingId;
      }

      // view_custom is checked last, so it is reported only when all twelve earlier ids were
      // found.
      id = R.id.view_custom;
      View viewCustom = rootView.findViewById(id);
      if (viewCustom == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new OptionGridBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary, checkedOne, checkedTwo, checkedThree, checkedFour, checkedFive, viewDay, viewMonth, viewNoRepeat, viewWeek, viewYear, viewCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
