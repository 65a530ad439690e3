package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores both buttons and textListTitle2. The two text views and the divider are passed in but
 * dropped.
 */
public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bNo;

  @NonNull
  public final Button bYes;

  @NonNull
  public final TextView textListTitle2;

  public DialogButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button bNo,
      @NonNull Button bYes, @NonNull TextView textListTitle2, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull View vDivide) {
    this.rootView = rootView;
    this.bNo = bNo;
    this.bYes = bYes;
    this.textListTitle2 = textListTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
