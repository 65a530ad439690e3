package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ImageView is the whole layout and is returned directly as the root.
 */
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
}
