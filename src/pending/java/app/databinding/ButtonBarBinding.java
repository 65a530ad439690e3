package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the button and the main and end texts. The five label text views are dropped.
 */
public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bAction;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMain;

  /**
   * tvMain sits between the labels, so every TextView must be passed in exactly this order.
   */
  public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
      @NonNull TextView tvEnd, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvMain, @NonNull TextView tvLabel3, @NonNull TextView tvLabel4,
      @NonNull TextView tvLabel5) {
    this.rootView = rootView;
    this.bAction = bAction;
    this.tvEnd = tvEnd;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
