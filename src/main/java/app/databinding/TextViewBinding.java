/*
 * Binds a list row of an image, a label and a divider. inflate finds them by id, and the
 * constructor keeps the label and the divider, each under two names, but not the image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  /** The row's label and divider under the names the help list reads. */
  @NonNull
  public final TextView name;

  @NonNull
  public final View viewDivider;

  public TextViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull View view) {
    this.rootView = rootView;
    this.textView = textView;
    this.view = view;
    // name and viewDivider are the same objects as textView and view, not separate views.
    this.name = textView;
    this.viewDivider = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) parent.addView(root);
    // The label's id is name and the divider's is view_divider. None of the lookups is checked, so
    // an absent id stores null, and passing attachToParent as true needs a non-null parent.
    return new TextViewBinding((ConstraintLayout) root, root.findViewById(R.id.image_view), root.findViewById(R.id.name),
        root.findViewById(R.id.view_divider));
  }
}
