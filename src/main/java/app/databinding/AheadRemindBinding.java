/*
 * Inflates ahead_remind and resolves seventeen child views into final fields: seven option rows,
 * seven matching checked text views, a text view and two buttons. Both inflate overloads delegate
 * to bind, so every inflated instance has passed the same ordered id checks before the constructor
 * runs. The constructor only copies references, and checked state lives in the
 * AppCompatCheckedTextView widgets themselves, not in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds the advance-reminder options (layout ahead_remind, used by AheadRemindPopup): a clickable
 * row per option with its checkbox, the checked count tvSize, and the cancel and confirm buttons.
 */
public final class AheadRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The seven row views here and the seven checkboxes below pair up by the same suffix (Default,
   * 15, 30, Hour, OneDay, TwoDay and ThreeDay) and are bound in that same order.
   */
  @NonNull
  public final View viewDefault;

  @NonNull
  public final View viewAhead15;

  @NonNull
  public final View viewAhead30;

  @NonNull
  public final View viewAheadHour;

  @NonNull
  public final View viewAheadOneDay;

  @NonNull
  public final View viewAheadTwoDay;

  @NonNull
  public final View viewAheadThreeDay;

  /**
   * Each AppCompatCheckedTextView keeps its own checked flag, so reading or setting an option goes
   * through these fields rather than through the row views above.
   */
  @NonNull
  public final AppCompatCheckedTextView checkboxDefault;

  @NonNull
  public final AppCompatCheckedTextView checkboxAhead15;

  @NonNull
  public final AppCompatCheckedTextView checkboxAhead30;

  @NonNull
  public final AppCompatCheckedTextView checkboxAheadHour;

  @NonNull
  public final AppCompatCheckedTextView checkboxAheadOneDay;

  @NonNull
  public final AppCompatCheckedTextView checkboxAheadTwoDay;

  @NonNull
  public final AppCompatCheckedTextView checkboxAheadThreeDay;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Public and unchecked: it stores whatever it is given, so only bind guarantees non-null fields.
   * Arguments must follow the field order exactly, since seven View, seven checkbox and three
   * TextView parameters share types and would still compile if swapped.
   */
  public AheadRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewDefault,
      @NonNull View viewAhead15,
      @NonNull View viewAhead30,
      @NonNull View viewAheadHour,
      @NonNull View viewAheadOneDay,
      @NonNull View viewAheadTwoDay,
      @NonNull View viewAheadThreeDay,
      @NonNull AppCompatCheckedTextView checkboxDefault,
      @NonNull AppCompatCheckedTextView checkboxAhead15,
      @NonNull AppCompatCheckedTextView checkboxAhead30,
      @NonNull AppCompatCheckedTextView checkboxAheadHour,
      @NonNull AppCompatCheckedTextView checkboxAheadOneDay,
      @NonNull AppCompatCheckedTextView checkboxAheadTwoDay,
      @NonNull AppCompatCheckedTextView checkboxAheadThreeDay,
      @NonNull TextView tvSize,
      @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.viewDefault = viewDefault;
    this.viewAhead15 = viewAhead15;
    this.viewAhead30 = viewAhead30;
    this.viewAheadHour = viewAheadHour;
    this.viewAheadOneDay = viewAheadOneDay;
    this.viewAheadTwoDay = viewAheadTwoDay;
    this.viewAheadThreeDay = viewAheadThreeDay;
    this.checkboxDefault = checkboxDefault;
    this.checkboxAhead15 = checkboxAhead15;
    this.checkboxAhead30 = checkboxAhead30;
    this.checkboxAheadHour = checkboxAheadHour;
    this.checkboxAheadOneDay = checkboxAheadOneDay;
    this.checkboxAheadTwoDay = checkboxAheadTwoDay;
    this.checkboxAheadThreeDay = checkboxAheadThreeDay;
    this.tvSize = tvSize;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AheadRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root then lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AheadRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so the view handed to bind is always the
    // layout root even when attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ahead_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static AheadRemindBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw below can read the last id tried.
    int id;
    // Lookups run in field order and the first null breaks out here, skipping the constructor. For
    // example, if checkbox_ahead_30 is absent, id ends as R.id.checkbox_ahead_30 and the six later
    // ids are never looked up.
    missingId: {
      id = R.id.view_default;
      View viewDefault = rootView.findViewById(id);
      if (viewDefault == null) {
        break missingId;
      }

      id = R.id.view_ahead_15;
      View viewAhead15 = rootView.findViewById(id);
      if (viewAhead15 == null) {
        break missingId;
      }

      id = R.id.view_ahead_30;
      View viewAhead30 = rootView.findViewById(id);
      if (viewAhead30 == null) {
        break missingId;
      }

      id = R.id.view_ahead_hour;
      View viewAheadHour = rootView.findViewById(id);
      if (viewAheadHour == null) {
        break missingId;
      }

      id = R.id.view_ahead_one_day;
      View viewAheadOneDay = rootView.findViewById(id);
      if (viewAheadOneDay == null) {
        break missingId;
      }

      id = R.id.view_ahead_two_day;
      View viewAheadTwoDay = rootView.findViewById(id);
      if (viewAheadTwoDay == null) {
        break missingId;
      }

      id = R.id.view_ahead_three_day;
      View viewAheadThreeDay = rootView.findViewById(id);
      if (viewAheadThreeDay == null) {
        break missingId;
      }

      id = R.id.checkbox_default;
      AppCompatCheckedTextView checkboxDefault = rootView.findViewById(id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.checkbox_ahead_15;
      AppCompatCheckedTextView checkboxAhead15 = rootView.findViewById(id);
      if (checkboxAhead15 == null) {
        break missingId;
      }

      id = R.id.checkbox_ahead_30;
      AppCompatCheckedTextView checkboxAhead30 = rootView.findViewById(id);
      if (checkboxAhead30 == null) {
        break missingId;
      }

      id = R.id.checkbox_ahead_hour;
      AppCompatCheckedTextView checkboxAheadHour = rootView.findViewById(id);
      if (checkboxAheadHour == null) {
        break missingId;
      }

      id = R.id.checkbox_ahead_one_day;
      AppCompatCheckedTextView checkboxAheadOneDay = rootView.findViewById(id);
      if (checkboxAheadOneDay == null) {
        break missingId;
      }

      id = R.id.checkbox_ahead_two_day;
      AppCompatCheckedTextView checkboxAheadTwoDay = rootView.findViewById(id);
      if (checkboxAheadTwoDay == null) {
        break missingId;
      }

      id = R.id.checkbox_ahead_three_day;
      AppCompatCheckedTextView checkboxAheadThreeDay = rootView.findViewById(id);
      if (checkboxAheadThreeDay == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new AheadRemindBinding((ConstraintLayout) rootView, viewDefault, viewAhead15, viewAhead30, viewAheadHour, viewAheadOneDay, viewAheadTwoDay, viewAheadThreeDay, checkboxDefault, checkboxAhead15, checkboxAhead30, checkboxAheadHour, checkboxAheadOneDay, checkboxAheadTwoDay, checkboxAheadThreeDay, tvSize, btnCancel, btnConfirm);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
