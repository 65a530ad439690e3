/*
 * Builds a binding for the pop_tea_list layout: inflate creates the view tree, and bind looks up
 * the two test rows and wraps them together with the root. Callers then read the final fields.
 * Both lookups must succeed, or no binding is made.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds the test menu (layout pop_tea_list, used by TeaListPopupWindow): the full-screen root and
 * the physique test and water test rows.
 */
public final class PopTeaListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewPhysiqueTestContainer;

  @NonNull
  public final View viewWaterTestContainer;

  public PopTeaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewPhysiqueTestContainer,
      @NonNull View viewWaterTestContainer) {
    this.rootView = rootView;
    this.viewPhysiqueTestContainer = viewPhysiqueTestContainer;
    this.viewWaterTestContainer = viewWaterTestContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTeaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTeaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, and the parent is still
    // used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.pop_tea_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static PopTeaListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the id just tried,
    // so the code after the block can name that view.
    missingId: {
      id = R.id.view_physique_test_container;
      View viewPhysiqueTestContainer = rootView.findViewById(id);
      if (viewPhysiqueTestContainer == null) {
        break missingId;
      }

      id = R.id.view_water_test_container;
      View viewWaterTestContainer = rootView.findViewById(id);
      if (viewWaterTestContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopTeaListBinding((ConstraintLayout) rootView, viewPhysiqueTestContainer, viewWaterTestContainer);
    }
    // getResourceName gives the full name, in the form package:id/view_water_test_container when
    // that row is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
