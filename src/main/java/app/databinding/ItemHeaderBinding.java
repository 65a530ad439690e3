/*
 * Holds a header's root, nested title-bar binding and two texts, picked by the constructor out of
 * thirteen further views and that binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  public ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconTurnRight, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull TitleBarBinding titleBar0, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView tvHeight, @NonNull View v2,
      @NonNull View view, @NonNull View view2, @NonNull View viewBg3, @NonNull View viewBg4,
      @NonNull View viewBg5) {
    this.rootView = rootView;
    this.titleBar = titleBar0;
    // textView takes the textView4 parameter and textView2 takes tvHeight; textView3, textView5,
    // the three images and all plain views are not kept.
    this.textView = textView4;
    this.textView2 = tvHeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
