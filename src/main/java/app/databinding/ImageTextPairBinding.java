/*
 * Binds a row with an image, two labels and a plain view. inflate finds the views by id, and the
 * constructor keeps all but the plain view, exposing the first label also as tvContent.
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

public final class ImageTextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /** The answer (textView), under the name the help detail list reads. */
  @NonNull
  public final TextView tvContent;

  public ImageTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    // tvContent and textView are one object, so text set through either name appears in the same
    // view.
    this.tvContent = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_pair, parent, false);
    if (attachToParent) parent.addView(root);
    // The label with id tv_content goes into textView. None of the lookups is checked, so an
    // absent id leaves null, and passing attachToParent as true needs a non-null parent.
    return new ImageTextPairBinding((ConstraintLayout) root, root.findViewById(R.id.image_view),
        root.findViewById(R.id.tv_content), root.findViewById(R.id.text_view2), root.findViewById(R.id.view));
  }
}
