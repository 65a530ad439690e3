package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two labels, one image and one plain view.
 */
public final class TextImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view;

  /**
   * imageView is assigned the second ImageView argument; the first one is dropped.
   */
  public TextImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.imageView = imageView2;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
