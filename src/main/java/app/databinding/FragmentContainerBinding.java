/*
 * Wraps a fragment container view that is the whole layout, so the same object serves as both root
 * and content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public FragmentContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** fragment_container: the nav host of the body analysis graph (AnalysisActivity). */
  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and ignores its layout size attributes.
    // The cast throws ClassCastException if the layout's root is not a FragmentContainerView.
    FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.fragment_container, null, false);
    return new FragmentContainerBinding(root, root);
  }
}
