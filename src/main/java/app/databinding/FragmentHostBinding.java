/*
 * Binds the fragment_host layout, whose root is a FragmentContainerView. inflate casts that root
 * and passes it in both constructor slots, and the constructor keeps it as rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentHostBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** WifiActivity's layout (fragment_host): the container is the root. */
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException if the inflated root is any other view type.
    FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.fragment_host, null, false);
    return new FragmentHostBinding(root, root);
  }
}
