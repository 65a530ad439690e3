/*
 * Keeps only the root layout of a host screen; the fragment container passed to the constructor is
 * not stored, so getRoot is the sole access.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentHostBinding3(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
