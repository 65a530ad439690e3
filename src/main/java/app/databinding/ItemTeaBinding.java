/*
 * Holds one tea cell of the grid: the ConstraintLayout root, the logo ImageView and the name
 * TextView. inflate builds the cell, attaches it when asked, and finds the two children with
 * requireViewById. The public constructor accepts views that were already found.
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
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** One tea of the encyclopedia's grid (TeaAdapter, layout item_tea): its picture and name. */
public final class ItemTeaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the given views as they are; no lookup happens on this path.
   */
  public ItemTeaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the cell parent's layout params but returns the cell
    // itself.
    View root = inflater.inflate(R.layout.item_tea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // requireViewById throws IllegalArgumentException when an id is missing, so inflate never
    // returns a null logo or name. The root cast throws ClassCastException if item_tea's root is
    // not a ConstraintLayout.
    return new ItemTeaBinding((ConstraintLayout) root, ViewCompat.requireViewById(root, R.id.img_logo),
        ViewCompat.requireViewById(root, R.id.tv_name));
  }
}
