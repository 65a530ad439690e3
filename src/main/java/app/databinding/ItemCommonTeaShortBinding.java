/*
 * Binds item_common_tea_short, the narrow tea chip: a FrameLayout root and the TextView for the
 * name. Its flow is the same as the long chip's. inflate makes the view unattached, attaches it
 * when asked, and delegates to bind. bind does the single lookup and turns a miss into an
 * exception, so a binding from bind always has a tvTea.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds one narrow tea chip of the common-tea carousel (layout item_common_tea_short, used by app/tea/adapter/TeaAdapter):
 * a padded frame (the click target) around the tea's name.
 */
public final class ItemCommonTeaShortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTea;

  public ItemCommonTeaShortBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTea) {
    this.rootView = rootView;
    this.tvTea = tvTea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTeaShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTeaShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so it can supply layout params; with attach false the call returns the
    // chip, not parent.
    View root = inflater.inflate(R.layout.item_common_tea_short, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static ItemCommonTeaShortBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, and id keeps the failing id for the message
    // built below.
    missingId: {
      id = R.id.tv_tea;
      TextView tvTea = rootView.findViewById(id);
      if (tvTea == null) {
        break missingId;
      }

      // Runs only when tv_tea was found. The cast throws ClassCastException if the layout's root
      // is not a FrameLayout.
      return new ItemCommonTeaShortBinding((FrameLayout) rootView, tvTea);
    }
    // getResourceName turns the int id into its readable name, such as one ending in id/tv_tea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
