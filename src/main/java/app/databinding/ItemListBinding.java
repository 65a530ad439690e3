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
 * Only the list is kept. The images, the group and both text views passed in are discarded, so
 * callers cannot reach them here.
 */
public final class ItemListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerItem;

  public ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage1,
      @NonNull Group groupContent, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.recyclerItem = recyclerItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
