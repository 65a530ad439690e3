/*
 * Holds a questionnaire record row's three texts under numbered and descriptive names that share
 * the same views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemQuestionnaireRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /** The texts under the names the adapter reads, in the order it hands them in. */
  public final TextView tvDate, tvPhysique, tvTime;

  public ItemQuestionnaireRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuestionnaireTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.textView = tvQuestionnaireTitle;
    this.textView2 = tvTime;
    this.textView3 = tvTitle;
    // The descriptive names do not match the parameters: tvDate holds tvQuestionnaireTitle,
    // tvPhysique holds the tvTime parameter, and the tvTime field holds tvTitle; vLine is not
    // stored.
    this.tvDate = tvQuestionnaireTitle;
    this.tvPhysique = tvTime;
    this.tvTime = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
