/*
 * Holds a recommendation row's image and two texts, each under a numbered name and a descriptive
 * name that point at the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemQuestionnaireRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /** The views under the names the adapter reads, in the order it hands them in. */
  public final ImageView imgRecommend;
  public final TextView tvComposition, tvName;

  public ItemQuestionnaireRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sivAvatar, @NonNull TextView tvChosen,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    // imageView and imgRecommend get sivAvatar, textView and tvComposition get tvChosen, textView2
    // and tvName get tvName; the parameter shadows the field, hence this.tvName.
    this.imageView = sivAvatar;
    this.textView = tvChosen;
    this.textView2 = tvName;
    this.imgRecommend = sivAvatar;
    this.tvComposition = tvChosen;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
