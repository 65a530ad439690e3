/*
 * Wraps a single fragment container as the whole layout. The constructor stores its first argument
 * as the root and does not keep the second.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainer3Binding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentContainer3Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
