/*
 * Binds the alarm list screen: a root holding a back image, a group, a list and two labels.
 * inflate looks the views up without checks. The constructor keeps the root, the group and the
 * list, and exposes the list under two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class GroupRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  /** recyclerView under the name AlarmActivity reads. */
  @NonNull
  public final RecyclerView recyclerViewAlarm;

  public GroupRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Group group, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.group = group;
    this.recyclerView = recyclerView;
    // recyclerViewAlarm refers to the same object as recyclerView, so an adapter set through one
    // is seen through the other.
    this.recyclerViewAlarm = recyclerView;
  }

  /** Inflates group_recycler, the alarm list (back, the title, add, the alarms, and a note when there are none). */
  @NonNull
  public static GroupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.group_recycler, null, false);
    // img_back fills the first image slot and null fills the other two. An id absent from the
    // layout leaves null behind instead of throwing.
    return new GroupRecyclerBinding((ConstraintLayout) root, root.findViewById(R.id.img_back), root.findViewById(R.id.group),
        null, null, root.findViewById(R.id.recycler_view), root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_text));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
