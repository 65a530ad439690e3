/*
 * Holds an image and a list under a root layout, all three set once by the constructor, the only
 * way to build it; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = iv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
