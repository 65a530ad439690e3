/*
 * Holds a ConstraintLayout with a title bar, kept as its TitleBarBinding, and a RecyclerView, all
 * three supplied by the caller. The constructor stores them, getRoot returns the root, and no
 * inflation or lookup happens here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelCompactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding listPanel;

  @NonNull
  public final RecyclerView recyclerItem;

  public ListPanelCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding listPanel, @NonNull RecyclerView recyclerItem) {
    this.rootView = rootView;
    this.listPanel = listPanel;
    this.recyclerItem = recyclerItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
