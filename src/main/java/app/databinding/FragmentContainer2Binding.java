/*
 * Wraps a fragment container that is itself the layout root. Both arguments name that root, only
 * the first is stored, and getRoot returns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainer2Binding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentContainer2Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
