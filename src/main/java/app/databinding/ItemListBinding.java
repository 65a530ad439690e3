/*
 * Binds the item_list layout. inflate builds it without a parent, finds img_back, recycler_view
 * and tv_title by id, and passes null in the other slots. The constructor keeps only the root and
 * the list, storing the list under two names that share one object.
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

public final class ItemListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerItem;

  /** recyclerItem under the name CalendarActivity reads. */
  @NonNull
  public final RecyclerView recyclerView;

  public ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage1,
      @NonNull Group groupContent, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.recyclerItem = recyclerItem;
    this.recyclerView = recyclerItem;
  }

  /** Inflates item_list, the calendar list (the views this binding drops are not in it). */
  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_list, null, false);
    // Arguments are positional, so recycler_view must stay the sixth argument for recyclerItem to
    // receive it. findViewById returns null if that id is not in the tree, and the null is then
    // stored under both list names.
    return new ItemListBinding((ConstraintLayout) root, root.findViewById(R.id.img_back), null, null, null,
        root.findViewById(R.id.recycler_view), root.findViewById(R.id.tv_title), null);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
