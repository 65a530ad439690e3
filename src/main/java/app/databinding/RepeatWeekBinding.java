/*
 * Turns an inflated repeat_week tree into a binding whose fields are the weekday rows, their
 * checked labels and the two buttons. inflate builds the tree, adds it to a parent if asked, then
 * hands it to bind. bind looks up all sixteen views in a fixed order, days before labels before
 * buttons, and builds the binding only when every one is found. The fields are final and set once,
 * so a caller reads them after inflate or bind returns and never looks views up again.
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
 * Holds the weekday picker (layout repeat_week, used by RepeatWeekDialog): a clickable row per day,
 * Monday first, each with its checked label, and the cancel (buttonPrimary) and confirm
 * (buttonSecondary) buttons.
 */
public final class RepeatWeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Rows and labels are both declared Monday to Sunday, the same order the constructor takes them
   * and bind finds them.
   */
  @NonNull
  public final View viewMonday;

  @NonNull
  public final View viewTuesday;

  @NonNull
  public final View viewWednesday;

  @NonNull
  public final View viewThursday;

  @NonNull
  public final View viewFriday;

  @NonNull
  public final View viewSaturday;

  @NonNull
  public final View viewSunday;

  @NonNull
  public final AppCompatCheckedTextView checkedMonday;

  @NonNull
  public final AppCompatCheckedTextView checkedTuesday;

  @NonNull
  public final AppCompatCheckedTextView checkedWednesday;

  @NonNull
  public final AppCompatCheckedTextView checkedThursday;

  @NonNull
  public final AppCompatCheckedTextView checkedFriday;

  @NonNull
  public final AppCompatCheckedTextView checkedSaturday;

  @NonNull
  public final AppCompatCheckedTextView checkedSunday;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  /**
   * Every parameter is positional and many share a type, so swapping two days or the two buttons
   * still compiles; the call in bind must keep exactly this order.
   */
  public RepeatWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewMonday,
      @NonNull View viewTuesday,
      @NonNull View viewWednesday,
      @NonNull View viewThursday,
      @NonNull View viewFriday,
      @NonNull View viewSaturday,
      @NonNull View viewSunday,
      @NonNull AppCompatCheckedTextView checkedMonday,
      @NonNull AppCompatCheckedTextView checkedTuesday,
      @NonNull AppCompatCheckedTextView checkedWednesday,
      @NonNull AppCompatCheckedTextView checkedThursday,
      @NonNull AppCompatCheckedTextView checkedFriday,
      @NonNull AppCompatCheckedTextView checkedSaturday,
      @NonNull AppCompatCheckedTextView checkedSunday,
      @NonNull Button buttonPrimary,
      @NonNull Button buttonSecondary) {
    // The constructor only assigns and checks nothing, so a direct caller must pass non-null views
    // itself; only bind verifies them.
    this.rootView = rootView;
    this.viewMonday = viewMonday;
    this.viewTuesday = viewTuesday;
    this.viewWednesday = viewWednesday;
    this.viewThursday = viewThursday;
    this.viewFriday = viewFriday;
    this.viewSaturday = viewSaturday;
    this.viewSunday = viewSunday;
    this.checkedMonday = checkedMonday;
    this.checkedTuesday = checkedTuesday;
    this.checkedWednesday = checkedWednesday;
    this.checkedThursday = checkedThursday;
    this.checkedFriday = checkedFriday;
    this.checkedSaturday = checkedSaturday;
    this.checkedSunday = checkedSunday;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, the view bind expects;
    // the parent is still passed so the root's layout params resolve against it.
    View root = inflater.inflate(R.layout.repeat_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static RepeatWeekBinding bind(@NonNull View rootView) {
    // id always holds the last id tried; a break leaves the block with it unchanged, so the
    // message after the block names exactly the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first missing view: if both view_tuesday and checked_friday were
      // absent, only view_tuesday would be reported.
      id = R.id.view_monday;
      View viewMonday = rootView.findViewById(id);
      if (viewMonday == null) {
        break missingId;
      }

      id = R.id.view_tuesday;
      View viewTuesday = rootView.findViewById(id);
      if (viewTuesday == null) {
        break missingId;
      }

      id = R.id.view_wednesday;
      View viewWednesday = rootView.findViewById(id);
      if (viewWednesday == null) {
        break missingId;
      }

      id = R.id.view_thursday;
      View viewThursday = rootView.findViewById(id);
      if (viewThursday == null) {
        break missingId;
      }

      id = R.id.view_friday;
      View viewFriday = rootView.findViewById(id);
      if (viewFriday == null) {
        break missingId;
      }

      id = R.id.view_saturday;
      View viewSaturday = rootView.findViewById(id);
      if (viewSaturday == null) {
        break missingId;
      }

      id = R.id.view_sunday;
      View viewSunday = rootView.findViewById(id);
      if (viewSunday == null) {
        break missingId;
      }

      // Labels are found from the root, not from inside their row, so each checked id must be
      // unique across the layout, or the first match found wins.
      id = R.id.checked_monday;
      AppCompatCheckedTextView checkedMonday = rootView.findViewById(id);
      if (checkedMonday == null) {
        break missingId;
      }

      id = R.id.checked_tuesday;
      AppCompatCheckedTextView checkedTuesday = rootView.findViewById(id);
      if (checkedTuesday == null) {
        break missingId;
      }

      id = R.id.checked_wednesday;
      AppCompatCheckedTextView checkedWednesday = rootView.findViewById(id);
      if (checkedWednesday == null) {
        break missingId;
      }

      id = R.id.checked_thursday;
      AppCompatCheckedTextView checkedThursday = rootView.findViewById(id);
      if (checkedThursday == null) {
        break missingId;
      }

      id = R.id.checked_friday;
      AppCompatCheckedTextView checkedFriday = rootView.findViewById(id);
      if (checkedFriday == null) {
        break missingId;
      }

      id = R.id.checked_saturday;
      AppCompatCheckedTextView checkedSaturday = rootView.findViewById(id);
      if (checkedSaturday == null) {
        break missingId;
      }

      id = R.id.checked_sunday;
      AppCompatCheckedTextView checkedSunday = rootView.findViewById(id);
      if (checkedSunday == null) {
        break missingId;
      }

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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new RepeatWeekBinding((ConstraintLayout) rootView, viewMonday, viewTuesday, viewWednesday, viewThursday, viewFriday, viewSaturday, viewSunday, checkedMonday, checkedTuesday, checkedWednesday, checkedThursday, checkedFriday, checkedSaturday, checkedSunday, buttonPrimary, buttonSecondary);
    }
    // Turns the numeric id into its full resource name, for example package:id/checked_sunday, so
    // the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
