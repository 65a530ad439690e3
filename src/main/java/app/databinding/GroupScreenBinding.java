/*
 * Holds the root, two images, a ConstraintLayout Group and a list, set by the constructor; the
 * Group lets callers change the visibility of all views it references at once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class GroupScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recyclerView;

  public GroupScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurrTempArrow, @NonNull Group viewGroup,
      @NonNull ImageView ivWarning, @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerView0,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    // imageView comes from ivCurrTempArrow and imageView2 from ivWarning; ivIcon and both texts
    // are not stored.
    this.imageView = ivCurrTempArrow;
    this.group = viewGroup;
    this.imageView2 = ivWarning;
    this.recyclerView = recyclerView0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
