/*
 * Maps the dialog_loading layout onto a progress bar and a message text. inflate creates the tree
 * and passes it to bind, which looks up progress_bar, then message_text, and builds the binding.
 * If either is absent, it throws NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds a progress bar with a message text (layout dialog_loading, used by LoadingDialog). Every
 * view passed in is stored.
 */
public final class ProgressTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  public ProgressTextBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar progressBar,
      @NonNull TextView messageText) {
    this.root = root;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only gives layout params; the inflater does not attach the root.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static ProgressTextBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the throw below can name it.
    int id;
    // A null lookup breaks out of this block; the return inside runs only if both views exist.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new ProgressTextBinding((ConstraintLayout) rootView, progressBar, messageText);
    }
    // Example: with progress_bar absent, id is still R.id.progress_bar and message_text is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
