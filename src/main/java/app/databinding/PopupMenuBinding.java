/*
 * Holds a popup menu's eight texts under one root, all set by the constructor in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  public PopupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15) {
    this.rootView = rootView;
    // Field numbers and parameter names are offset: textView keeps its own name, then textViewN
    // takes parameter textView(N+7) for N from 2 to 8, so textView5 holds textView12 and textView8
    // holds textView15.
    this.textView = textView;
    this.textView2 = textView9;
    this.textView3 = textView10;
    this.textView4 = textView11;
    this.textView5 = textView12;
    this.textView6 = textView13;
    this.textView7 = textView14;
    this.textView8 = textView15;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
