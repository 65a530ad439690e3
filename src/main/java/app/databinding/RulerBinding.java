/*
 * Holds a ConstraintLayout with two buttons, a RulerView and a number TextView, all supplied by
 * the caller. The constructor stores them as final fields and getRoot returns the root; nothing
 * here inflates a layout or looks up ids.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.view.RulerView;

public final class RulerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bAction1;

  @NonNull
  public final Button bAction2;

  @NonNull
  public final RulerView rvRuler;

  @NonNull
  public final TextView tvNumber;

  public RulerBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction1,
      @NonNull Button bAction2, @NonNull RulerView rvRuler, @NonNull TextView tvNumber,
      @NonNull View vTab) {
    this.rootView = rootView;
    this.bAction1 = bAction1;
    this.bAction2 = bAction2;
    this.rvRuler = rvRuler;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
