/*
 * Holds a ConstraintLayout root, an included title bar binding and a RecyclerView, stored as
 * passed to the constructor; getRoot returns the root, and there is no inflate or bind here, so
 * callers supply the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding includedLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
