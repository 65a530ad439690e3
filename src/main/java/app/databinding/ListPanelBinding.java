/*
 * Holds a ConstraintLayout with an included title bar, kept as its TitleBarBinding, and a
 * RecyclerView, all three supplied by the caller. The list is reachable as both recyclerItem and
 * recyclerView, which are one object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding listPanel;

  @NonNull
  public final RecyclerView recyclerItem;

  /** The list under the name MyTrendFragment reads. */
  @NonNull
  public final RecyclerView recyclerView;

  public ListPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding listPanel, @NonNull RecyclerView recyclerItem) {
    this.rootView = rootView;
    this.listPanel = listPanel;
    this.recyclerItem = recyclerItem;
    this.recyclerView = recyclerItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
