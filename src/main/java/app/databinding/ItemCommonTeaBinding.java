/*
 * Wraps an item_common_tea row and hands it to the adapter typed as a FlexboxLayout, which the
 * adapter fills with chips. Both inflate overloads end in bind, and bind only checks and casts the
 * root. The one-argument inflate passes no parent, so the root's layout_ attributes have no
 * container to be resolved against.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds one row of the common-tea carousel (layout item_common_tea, used by app/tea/adapter/TeaAdapter):
 * a FlexboxLayout that the adapter fills with tea chips.
 */
public final class ItemCommonTeaBinding implements ViewBinding {
  @NonNull
  public final FlexboxLayout rootView;

  public ItemCommonTeaBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but unattached lets parent shape the root's layout params while the
    // returned view is still the row itself, not parent.
    View root = inflater.inflate(R.layout.item_common_tea, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The row has no child views to find: the root itself is the binding's only view.
   */
  @NonNull
  public static ItemCommonTeaBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a FlexboxLayout.
    return new ItemCommonTeaBinding((FlexboxLayout) rootView);
  }
}
