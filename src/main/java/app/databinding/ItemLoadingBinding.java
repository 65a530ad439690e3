/*
 * Binds the item_loading layout. inflate creates the tree, attaches it on request, and hands it to
 * bind. bind requires both the progress bar and the loading text and throws naming the first
 * absent id. The progress bar is kept under two names that refer to one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar proBarLoading;

  /** The spinner under the name the paged lists read. */
  @NonNull
  public final ProgressBar progressBar;

  public ItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar proBarLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.proBarLoading = proBarLoading;
    this.progressBar = proBarLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent has no nullness annotation. Passing null with attachToParent true ends in a
   * NullPointerException from calling addView on it.
   */
  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.proBar_loading;
      ProgressBar proBarLoading = root.findViewById(id);
      if (proBarLoading == null) {
        break missingId;
      }

      // tv_loading must exist for bind to succeed. For example, a layout with proBar_loading but
      // no tv_loading throws with tv_loading's resource name.
      id = R.id.tv_loading;
      TextView tvLoading = root.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ItemLoadingBinding((ConstraintLayout) root, proBarLoading, tvLoading);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
