/*
 * Holds a submit row's root and its single button, which button and btnSubmit both reference, so
 * either name reaches the same view; only the constructor builds it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemQuestionnaireSubmitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /** The button under the name the adapter reads. */
  public final Button btnSubmit;

  public ItemQuestionnaireSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button0) {
    this.rootView = rootView;
    this.button = button0;
    this.btnSubmit = button0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
