/*
 * Binds a row of a name label and a marker view. inflate hands the root to bind, which requires
 * both children by id. The marker is kept as both view and viewFlag, and the root1 argument is not
 * stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class TextViewRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  /** view under the name RecommendTeaAdapter uses (ItemRecommendTeaBinding): the mark of a tea not yet added. */
  @NonNull
  public final View viewFlag;

  public TextViewRootBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull View view, @NonNull View root1) {
    this.rootView = rootView;
    this.textView = textView;
    this.view = view;
    this.viewFlag = view;
  }

  @NonNull
  public static TextViewRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned root is the row. It is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_view_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Layout text_view_root: the tea's name and its mark; the root stands for root1. */
  @NonNull
  public static TextViewRootBinding bind(@NonNull View root) {
    // requireViewById throws IllegalArgumentException for a missing text_view or view_flag, so no
    // field is left null. The root is passed both as the ConstraintLayout and as root1.
    return new TextViewRootBinding((ConstraintLayout) root, ViewCompat.requireViewById(root, R.id.text_view),
        ViewCompat.requireViewById(root, R.id.view_flag), root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
