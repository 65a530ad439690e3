/*
 * Binds the item_reselect layout. inflate creates the tree, attaches it on request, and passes it
 * to bind. bind finds the name text and three views by id in a fixed order and returns a binding,
 * or throws on the first absent id. The view found as view_flag is published both as separatorTwo
 * and as ivSelected.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds the item's text and its three dividers (item_reselect: end separator, selection flag,
 * start separator). Every constructor argument is stored.
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final View separatorEnd;

  /**
   * This field is filled from view_flag, not from a separator id, despite its name.
   */
  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorStart;

  /** The selection flag (separatorTwo) under the name StageClickListener sets it by. */
  @NonNull
  public final View ivSelected;

  public ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textLabel, @NonNull View separatorEnd, @NonNull View separatorTwo,
      @NonNull View separatorStart) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.separatorEnd = separatorEnd;
    this.separatorTwo = separatorTwo;
    this.separatorStart = separatorStart;
    this.ivSelected = separatorTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it after the
   * unattached inflate.
   */
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // The lookup order is tv_name, view_end, view_flag, view_start. For example, when only
    // view_start is absent, the first three lookups succeed and the message names view_start.
    int id;
    missingId: {
      // tv_name is stored as textLabel, so code reading the label field gets the view whose id is
      // tv_name.
      id = R.id.tv_name;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.view_end;
      View separatorEnd = rootView.findViewById(id);
      if (separatorEnd == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View separatorTwo = rootView.findViewById(id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.view_start;
      View separatorStart = rootView.findViewById(id);
      if (separatorStart == null) {
        break missingId;
      }

      return new ItemSettingBinding((ConstraintLayout) rootView, textLabel, separatorEnd,
          separatorTwo, separatorStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
