/*
 * Binds fragment_tea_info by resolving each view with ViewCompat.requireViewById inside bind, then
 * passing them to a constructor that only stores them. Both inflate overloads end in bind, so the
 * constructor receives only views that were all found. bind casts the root, so the layout's top
 * view must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The tea info screen (TeaInfoFragment, layout fragment_tea_info): title bar, picture, name, description with its
 * "more", grams, brewing time and short answer, the add/remove common tea button and the brew button. The button
 * and the description are also favoriteButton and detailText, the names TeaInfoObserver and FavoriteToggleObserver
 * use.
 */
public final class FragmentTeaInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final ImageView imgTeaBg;

  /**
   * favoriteButton is typed as TextView because it holds the same tv_action view as tvAction.
   */
  @NonNull
  public final TextView titleText, tvDesc, detailText, tvMore, gramText, timeText, shortAnswerText, tvAction, favoriteButton;

  @NonNull
  public final Button btnStart;

  /**
   * There are no parameters for detailText or favoriteButton; the constructor fills them from
   * tvDesc and tvAction.
   */
  public FragmentTeaInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding includeTitle,
      @NonNull ImageView imgTeaBg, @NonNull TextView titleText, @NonNull TextView tvDesc, @NonNull TextView tvMore,
      @NonNull TextView gramText, @NonNull TextView timeText, @NonNull TextView shortAnswerText,
      @NonNull TextView tvAction, @NonNull Button btnStart) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.imgTeaBg = imgTeaBg;
    this.titleText = titleText;
    this.tvDesc = this.detailText = tvDesc;
    this.tvMore = tvMore;
    this.gramText = gramText;
    this.timeText = timeText;
    this.shortAnswerText = shortAnswerText;
    this.tvAction = this.favoriteButton = tvAction;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tea_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by id; a missing one throws IllegalArgumentException. */
  @NonNull
  public static FragmentTeaInfoBinding bind(@NonNull View root) {
    // Arguments are evaluated left to right, so the first missing id in this order is the one
    // reported. The generic return of requireViewById lets each result flow into its typed
    // parameter without a cast.
    return new FragmentTeaInfoBinding((ConstraintLayout) root,
        TitleBarBinding.bind(ViewCompat.requireViewById(root, R.id.include_title)),
        ViewCompat.requireViewById(root, R.id.img_tea_bg), ViewCompat.requireViewById(root, R.id.title_text),
        ViewCompat.requireViewById(root, R.id.tv_desc), ViewCompat.requireViewById(root, R.id.tv_more),
        ViewCompat.requireViewById(root, R.id.gram_text), ViewCompat.requireViewById(root, R.id.time_text),
        ViewCompat.requireViewById(root, R.id.short_answer_text), ViewCompat.requireViewById(root, R.id.tv_action),
        ViewCompat.requireViewById(root, R.id.btn_start));
  }
}
