/*
 * Holds a container screen's title-bar binding and list under its root, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LayoutContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TitleBarBinding titleBar0,
      @NonNull RecyclerView recyclerView) {
    // rootView is the first argument; the second ConstraintLayout, root, is not stored, so getRoot
    // returns whichever layout was passed first.
    this.rootView = rootView;
    this.titleBar = titleBar0;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
