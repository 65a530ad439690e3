/*
 * Holds the main screen's views as fields: the root layout, an image, a text and the nested
 * title-bar binding. It is built only through its constructor, and getRoot hands back the root
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView textView;

  /**
   * Of the eight views received, only four are stored; the four background views are not kept.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TitleBarBinding titleBar0, @NonNull TextView textView, @NonNull View viewBg1,
      @NonNull View viewBg2, @NonNull View viewBg3, @NonNull View viewBg4) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleBar = titleBar0;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
