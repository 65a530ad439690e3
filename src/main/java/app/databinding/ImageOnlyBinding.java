/*
 * Binds a layout whose root holds a single image, for use as a list item or an inline view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ImageOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  public ImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's size attributes resolve, while attachToParent alone decides
    // whether the row is added. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.image_only, parent, false);
    if (attachToParent) parent.addView(root);
    // image_view is not checked, so if it is absent the field is null.
    return new ImageOnlyBinding((ConstraintLayout) root, root.findViewById(R.id.image_view));
  }
}
