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
 * One tea category row of the Find tab (layout image_row, CategoryAdapter): the category name and the
 * flag bar that marks the selected row. Every view passed in is stored.
 */
public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewFlag;

  public ImageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName,
      @NonNull View viewFlag) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewFlag = viewFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = rootView.findViewById(id);
      if (viewFlag == null) {
        break missingId;
      }

      return new ImageRowBinding((ConstraintLayout) rootView, tvName, viewFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
