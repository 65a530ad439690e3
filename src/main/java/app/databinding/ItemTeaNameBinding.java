/*
 * Binds item_tea_name: the ConstraintLayout root and the TextView that shows one tea's name. The
 * inflate overloads create the row, attach it on request and pass it to bind. bind looks up
 * tv_content and turns a miss into an exception, so every binding it returns holds a real
 * tvContent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * One tea name in the Find tab's tea list (layout item_tea_name, TeaMixedAdapter). Every view passed in
 * is stored.
 */
public final class ItemTeaNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  public ItemTeaNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the row stays unattached and its root layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; attach false keeps the returned view the row, not
    // parent.
    View root = inflater.inflate(R.layout.item_tea_name, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static ItemTeaNameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the shared error path below, with id left at the id that was
    // not found.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Runs only when tv_content exists. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemTeaNameBinding((ConstraintLayout) rootView, tvContent);
    }
    // Converts the int id to its resource name, ending in id/tv_content, for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
