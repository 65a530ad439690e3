/*
 * Holds a root and a nested title bar binding. The caller passes seven further views that the
 * constructor does not store, so only the title bar and the root are reachable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBinding;

  public TitleOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleBinding, @NonNull View root1, @NonNull View root2,
      @NonNull View root3, @NonNull View root4, @NonNull View root5, @NonNull View root6,
      @NonNull View root7) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
