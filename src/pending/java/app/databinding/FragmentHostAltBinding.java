package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as FragmentHostBinding: the root is the container, and the second argument is
 * ignored.
 */
public final class FragmentHostAltBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentHostAltBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
