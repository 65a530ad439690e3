/*
 * Groups a button, an image, a label and five plain views under a root. The caller supplies
 * sixteen views, and the constructor keeps nine of them, the root included.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NineViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  public NineViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull View view, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9, @NonNull View view10) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    // Fields take arguments at shifted positions: textView gets textView2, and view through view5
    // get view3, view5, view6, view8 and view10. A caller must therefore pass views in parameter
    // order, not field order.
    this.textView = textView2;
    this.view = view3;
    this.view2 = view5;
    this.view3 = view6;
    this.view4 = view8;
    this.view5 = view10;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
