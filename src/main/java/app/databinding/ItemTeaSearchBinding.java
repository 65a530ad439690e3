/*
 * Binds item_tea_search: the ConstraintLayout root plus the logo, name and short description of
 * one search result. inflate creates the row, attaches it on request and delegates to bind. bind
 * looks up the three children in order and stops at the first one missing, so a binding it returns
 * never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * One tea search result of the Find tab (layout item_tea_search, SearchAdapter): logo, name and short
 * description. Every view passed in is stored.
 */
public final class ItemTeaSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTeaLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInfo;

  public ItemTeaSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTeaLogo,
      @NonNull TextView tvName,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.imgTeaLogo = imgTeaLogo;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is unattached and its root layout_ attributes have no
    // container to be read against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the result row itself.
    View root = inflater.inflate(R.layout.item_tea_search, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static ItemTeaSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. If the logo is found but tv_name is not, id is
    // R.id.tv_name when break runs, so the message names tv_name and tv_info is never searched.
    missingId: {
      id = R.id.img_tea_logo;
      ImageView imgTeaLogo = rootView.findViewById(id);
      if (imgTeaLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; reaching it means the logo and the name were both found.
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Runs only when all three views exist. The root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemTeaSearchBinding((ConstraintLayout) rootView, imgTeaLogo, tvName, tvInfo);
    }
    // Resolves whichever id failed to its resource name, so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
