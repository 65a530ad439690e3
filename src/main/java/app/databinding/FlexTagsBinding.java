/*
 * Holds a FlexboxLayout that is the layout's whole tree; getRoot returns it, and there are no
 * inflate or bind helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import com.google.android.flexbox.FlexboxLayout;
import androidx.viewbinding.ViewBinding;

public final class FlexTagsBinding implements ViewBinding {
  @NonNull
  public final FlexboxLayout rootView;

  public FlexTagsBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
