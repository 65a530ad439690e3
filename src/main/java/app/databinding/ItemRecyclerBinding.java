package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Contains an item title bar and a recyclerView.
 * 包含item标题栏，以及一个recyclerView。
 */
public final class ItemRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding2 itemBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * textView is accepted but not stored; itemBinding wraps the nested title bar views.
   */
  public ItemRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding2 itemBinding, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemBinding = itemBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
