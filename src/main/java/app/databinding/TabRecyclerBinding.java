/*
 * Binds a screen with a back image, a tab strip and a list. bind finds all three with
 * requireViewById, and the constructor keeps the tabs and the list but not the image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.google.android.material.tabs.TabLayout;

public final class TabRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  public TabRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Layout activity_tea (TeaActivity): back, the category tabs and the grid of teas. */
  @NonNull
  public static TabRecyclerBinding bind(@NonNull View root) {
    // requireViewById throws IllegalArgumentException for an absent id, so a layout missing any of
    // the three fails here rather than later. The root must be a ConstraintLayout.
    return new TabRecyclerBinding((ConstraintLayout) root, ViewCompat.requireViewById(root, R.id.img_back),
        ViewCompat.requireViewById(root, R.id.recycler_view), ViewCompat.requireViewById(root, R.id.tab_layout));
  }
}
