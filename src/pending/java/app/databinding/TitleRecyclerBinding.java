package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout with a title bar above a list; getRoot returns the outer
 * ConstraintLayout.
 */
public final class TitleRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The second ConstraintLayout, root, is accepted but never stored, so only rootView is
   * reachable.
   */
  public TitleRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TitleBarBinding title,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
