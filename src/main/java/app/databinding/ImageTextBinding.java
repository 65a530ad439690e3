/*
 * Keeps only the root of a row with two images and a label. The constructor takes the three child
 * views but stores none of them, so callers reach them through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  /** Binds item_calendar_history, the calendar list's history row (only its root is kept). */
  @NonNull
  public static ImageTextBinding bind(@NonNull View root) {
    // No lookups are made here, and the cast needs a ConstraintLayout root.
    return new ImageTextBinding((ConstraintLayout) root, null, null, null);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
