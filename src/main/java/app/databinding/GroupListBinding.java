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
 * Keeps the group, title bar and list. The icon and the text view are passed in but dropped.
 */
public final class GroupListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final TitleBarBinding2 groupTitle;

  @NonNull
  public final RecyclerView recyclerItem;

  public GroupListBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupContent,
      @NonNull ImageView ivIcon, @NonNull TitleBarBinding2 groupTitle,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.groupTitle = groupTitle;
    this.recyclerItem = recyclerItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
