/*
 * Binds a row with a button, a checkable label and a plain label. The one-argument inflate
 * forwards to the three-argument one with no parent, which inflates the layout and hands the root
 * to bind. bind alone does the lookups, so it can also wrap a view that was inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Contains a checked text view.
 * 包含可改变选中状态的文本框
 */
public final class CheckedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatCheckedTextView checkedTextView;

  @NonNull
  public final TextView textView;

  public CheckedItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull AppCompatCheckedTextView checkedTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.checkedTextView = checkedTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout size attributes have nothing to resolve against, and the
    // row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.checked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order button, checked text, text, and a break leaves id on the first
    // one missing. The ids this layout uses for the button and the checked text are btn_login and
    // checkbox_agreement.
    missingId: {
      id = R.id.btn_login;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.checkbox_agreement;
      AppCompatCheckedTextView checkedTextView = rootView.findViewById(id);
      if (checkedTextView == null) {
        break missingId;
      }
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      return new CheckedItemBinding((ConstraintLayout) rootView, button, checkedTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
