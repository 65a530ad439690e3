/*
 * Inflates the message list screen and checks for its included title bar and its list before
 * building the binding. The title bar is bound through TitleBarBinding.bind, so its own views are
 * reachable from titleBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class MyMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public MyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its own size attributes are not applied.
    View root = inflater.inflate(R.layout.fragment_my_message, null, false);
    int id;
    // After a break, id names the view that was missing: include_title if the title bar is absent,
    // or recyclerView_message if only the list is absent.
    missingId: {
      id = R.id.include_title;
      View includeTitle = root.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // The title bar is bound before the list is looked up, so any exception from
      // TitleBarBinding.bind is thrown before the list check runs.
      TitleBarBinding titleBinding = TitleBarBinding.bind(includeTitle);

      id = R.id.recyclerView_message;
      RecyclerView recyclerView = root.findViewById(R.id.recyclerView_message);
      if (recyclerView == null) {
        break missingId;
      }

      return new MyMessageBinding((ConstraintLayout) root, titleBinding, recyclerView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
