/*
 * Binds a row of two labels, an image and a plain view. Both inflate overloads end in bind, the
 * only place that looks views up, so a view created another way can be wrapped by calling bind
 * directly.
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
 * Holds two labels, one image and one plain view (layout text_image): a recommended scheme or tea row
 * (SchemeGridAdapter, RecommendAdapter). Every view passed in is stored.
 */
public final class TextImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view;

  public TextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView,
      @NonNull TextView textView2,
      @NonNull ImageView imageView,
      @NonNull View view) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for layout params but attachToRoot stays false, so inflate returns the
    // row itself. The row is added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static TextImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failing id. For example, with
    // text_view and text_view2 present but image_view absent, the message names image_view and the
    // view check never runs.
    missingId: {
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs a ConstraintLayout root.
      return new TextImageBinding((ConstraintLayout) rootView, textView, textView2, imageView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
