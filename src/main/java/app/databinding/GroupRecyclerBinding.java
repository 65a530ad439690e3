package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only the Group and RecyclerView are kept from the eight views handed in.
 */
public final class GroupRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three ImageViews and two TextViews are accepted but discarded; only group and recyclerView
   * survive.
   */
  public GroupRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Group group, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.group = group;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
