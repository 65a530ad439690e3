/*
 * Binds a title bar over a list. inflate binds the included title through TitleBarBinding.bind and
 * passes the same root twice, once as rootView and once as the root argument, which is not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class TitleRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final RecyclerView recyclerView;

  public TitleRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TitleBarBinding title,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A title bar over a list (title_recycler.xml): the help lists and the bulk-add errors. */
  @NonNull
  public static TitleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached. The list lookup is not checked, and a missing
    // recycler_view leaves the field null.
    View root = inflater.inflate(R.layout.title_recycler, null, false);
    return new TitleRecyclerBinding((ConstraintLayout) root, (ConstraintLayout) root,
        TitleBarBinding.bind(root.findViewById(R.id.title)), root.findViewById(R.id.recycler_view));
  }
}
