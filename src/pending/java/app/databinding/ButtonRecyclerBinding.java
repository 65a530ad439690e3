/*
 * Groups two buttons, a nested title bar, a list, two labels and two dividers under a root, all
 * supplied by the caller through the single constructor. Of its fifteen arguments nine are kept;
 * the two images, textView3, textView4, root1 and root2 are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final TitleBarBinding titleBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  public ButtonRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull TitleBarBinding titleBinding, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull View root1, @NonNull View root2, @NonNull View divider,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.titleBinding = titleBinding;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
    // divider and divider2 take the last two arguments, after root1 and root2, so a caller must
    // keep that order when passing the dividers.
    this.divider = divider;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
