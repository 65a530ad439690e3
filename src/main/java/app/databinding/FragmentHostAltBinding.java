/*
 * Binds a layout whose only view is a FragmentContainerView. inflate casts the inflated root to
 * that type and passes it as both constructor arguments. The constructor keeps it as rootView for
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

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

    /** The nav host (fragment_host_alt.xml) is the whole layout. */
    @NonNull
    public static FragmentHostAltBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast fails with ClassCastException if the layout's root element is not a
        // FragmentContainerView.
        FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.fragment_host_alt, null, false);
        return new FragmentHostAltBinding(root, root);
    }
}
