/*
 * Holds a root with images, a group and a list, and is left open for subclassing. The constructor
 * takes eight views, but imageView3 and both text views are not stored.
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

/**
 * FragmentDeviceBinding extends it (the device list's layout).
 * Keeps imageView, group, imageView2 and recyclerView in their own parameter order.
 */
public class GroupImageBinding implements ViewBinding {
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

  /**
   * The fields are final and set only here, so a subclass must pass every view up through this
   * constructor.
   */
  public GroupImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Group group, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.group = group;
    this.imageView2 = imageView2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
