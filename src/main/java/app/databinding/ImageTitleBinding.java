/*
 * Binds the image_title layout. inflate creates the tree and attaches it on request. It finds the
 * image and the two texts through FragmentPlanConfirmBinding.find and the divider through
 * findViewById. The constructor stores the image and texts under two sets of names that refer to
 * the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /** TeaAdapter's names for the same views: the mark, the name, the number. */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textFirst, textSecond;

  public ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull View vDivide) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.imageView = ivImage;
    this.textFirst = tvText1;
    this.textSecond = tvText2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.belveza.box.R.layout.image_title, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) parent.addView(root);
    // The cast requires the inflated root to be a ConstraintLayout. The lookups are positional, so
    // tv_text1 becomes tvText1 and textFirst, and tv_text2 becomes tvText2 and textSecond.
    return new ImageTitleBinding((ConstraintLayout) root, FragmentPlanConfirmBinding.find(root, com.belveza.box.R.id.iv_image),
        FragmentPlanConfirmBinding.find(root, com.belveza.box.R.id.tv_text1),
        FragmentPlanConfirmBinding.find(root, com.belveza.box.R.id.tv_text2), root.findViewById(com.belveza.box.R.id.v_divide));
  }


}
