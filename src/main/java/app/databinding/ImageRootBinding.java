/*
 * Binds a layout that is a single image view, so the root and the content are one object. Both
 * inflate overloads end in bind, which checks for null and then casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ImageRootBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ImageRootBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRootBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and be stored, failing only when it is
    // later used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the layout's root is not an ImageView.
    return new ImageRootBinding((ImageView) rootView);
  }
}
