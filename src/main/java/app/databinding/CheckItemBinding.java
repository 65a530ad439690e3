package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the checked item, its description and the divider. Every constructor argument is stored.
 */
public final class CheckItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView ctItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View vDivide;

  public CheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView ctItem, @NonNull TextView tvDescription,
      @NonNull View vDivide) {
    this.rootView = rootView;
    this.ctItem = ctItem;
    this.tvDescription = tvDescription;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
