/*
 * Holds a card's root and three texts, set by the constructor, which is the only way to build it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public ItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCndTitle, @NonNull TextView tvCndValue,
      @NonNull TextView tvCndValueType, @NonNull View viewBg1, @NonNull View viewHitColor2) {
    this.rootView = rootView;
    // textView, textView2 and textView3 take tvCndTitle, tvCndValue and tvCndValueType in that
    // order; viewBg1 and viewHitColor2 are not stored.
    this.textView = tvCndTitle;
    this.textView2 = tvCndValue;
    this.textView3 = tvCndValueType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
