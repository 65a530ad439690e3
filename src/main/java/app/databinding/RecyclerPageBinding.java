/*
 * Binding for button_list: a ConstraintLayout with a button, an included title bar and a
 * RecyclerView. inflate builds it and fills the constructor by id, binding the title bar through
 * TitleBarBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import com.belveza.box.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TitleBarBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TitleBarBinding includedLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  /** button_list: the health targets step. */
  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent; the caller adds it.
    View root = inflater.inflate(R.layout.button_list, null, false);
    // btn_next becomes button and recycler_view the list; the view with id title is handed to
    // TitleBarBinding.bind, which looks up its own children.
    return new RecyclerPageBinding((ConstraintLayout) root, root.findViewById(R.id.btn_next),
        TitleBarBinding.bind(root.findViewById(R.id.title)), root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.tv_target_title));
  }
}
