/*
 * Wraps one check_item row. inflate builds it without a parent and looks up the checked text, the
 * description and the divider by id. The constructor stores each view under two names, so both
 * sets of fields reach the same three objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView ctItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View vDivide;

  /** The same views under the names RingtoneAdapter reads. */
  @NonNull
  public final AppCompatCheckedTextView checkedItem;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  public CheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView ctItem, @NonNull TextView tvDescription,
      @NonNull View vDivide) {
    this.rootView = rootView;
    this.ctItem = ctItem;
    this.tvDescription = tvDescription;
    this.vDivide = vDivide;
    // This is an alias, not a copy: checking the item through checkedItem changes the same view
    // that ctItem holds.
    this.checkedItem = ctItem;
    this.descriptionText = tvDescription;
    this.divider = vDivide;
  }

  /** Inflates check_item, one bell. */
  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // findViewById returns null for an id absent from the tree, and that null would be stored
    // under both names. The cast requires the layout's top element to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.check_item, null, false);
    return new CheckItemBinding((ConstraintLayout) root, root.findViewById(R.id.ct_item),
        root.findViewById(R.id.tv_description), root.findViewById(R.id.v_divide));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
