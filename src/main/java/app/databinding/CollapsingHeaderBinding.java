/*
 * Binds a collapsing header screen: a coordinator root holding an app bar, a banner, a toolbar,
 * three images and seven labels. bind finds fourteen views with requireViewById, which throws
 * IllegalArgumentException for any absent id. The constructor keeps the root, two images and five
 * labels, and exposes the two images a second time under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingHeaderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView shortAnswerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originText;

  @NonNull
  public final TextView toolbarNameText;

  /** imageView and imageView2 under the names TeaDetailObserver uses: the blurred background and the logo. */
  @NonNull
  public final ImageView imgTeaBg, imgTeaLogo;

  /**
   * Image arguments are shifted by one against the fields: imageView takes imageView2 and
   * imageView2 takes imageView3. So img_back, passed as imageView, ends up in no field, and
   * appBar, banner, toolbar and toolbarLayout are not stored either.
   */
  public CollapsingHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout banner, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.imageView = imageView2;
    this.imageView2 = imageView3;
    this.descriptionText = textView;
    // shortAnswerText, nameText, originText and toolbarNameText take textView3, textView5,
    // textView6 and textView7; textView2 and textView4 are dropped.
    this.shortAnswerText = textView3;
    this.nameText = textView5;
    this.originText = textView6;
    this.toolbarNameText = textView7;
    // imgTeaBg and imgTeaLogo refer to the same objects as imageView and imageView2, so a change
    // made through either name shows on the same view.
    this.imgTeaBg = imageView2;
    this.imgTeaLogo = imageView3;
  }

  /**
   * Layout activity_tea_detail (TeaDetailActivity): the back arrow (imageView), background and logo, and the
   * texts: description (text_view), short answer (text_view3), name (text_view5), origin (text_view6) and the
   * toolbar's name (text_view7); text_view2 and text_view4 are their labels.
   */
  @NonNull
  public static CollapsingHeaderBinding bind(@NonNull View root) {
    // The cast needs a CoordinatorLayout root. The generic requireViewById takes its type from
    // each parameter, so an id found on a view of another class fails with ClassCastException
    // here.
    return new CollapsingHeaderBinding((CoordinatorLayout) root, ViewCompat.requireViewById(root, R.id.app_bar),
        ViewCompat.requireViewById(root, R.id.banner), ViewCompat.requireViewById(root, R.id.img_back),
        ViewCompat.requireViewById(root, R.id.img_tea_bg), ViewCompat.requireViewById(root, R.id.img_tea_logo),
        ViewCompat.requireViewById(root, R.id.toolbar), ViewCompat.requireViewById(root, R.id.toolbar_layout),
        ViewCompat.requireViewById(root, R.id.text_view), ViewCompat.requireViewById(root, R.id.text_view2),
        ViewCompat.requireViewById(root, R.id.text_view3), ViewCompat.requireViewById(root, R.id.text_view4),
        ViewCompat.requireViewById(root, R.id.text_view5), ViewCompat.requireViewById(root, R.id.text_view6),
        ViewCompat.requireViewById(root, R.id.text_view7));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
