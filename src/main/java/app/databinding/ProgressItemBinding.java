/*
 * Groups a button, two images, a nested title bar, a progress bar and a label under a root. The
 * caller builds it with eleven arguments, of which seven are kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TitleBarBinding titleBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  public ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TitleBarBinding titleBinding, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull View root1) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    // The imageView2 field takes the third image argument, and the textView field takes the second
    // text argument. The imageView2, textView, textView3 and root1 arguments themselves are not
    // stored.
    this.imageView2 = imageView3;
    this.titleBinding = titleBinding;
    this.progressBar = progressBar;
    this.textView = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
