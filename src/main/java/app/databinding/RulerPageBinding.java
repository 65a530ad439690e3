/*
 * Binding for ruler_page: a ConstraintLayout with a button, two images, an included title bar, the
 * app's RulerView, separators and text views. inflate builds the layout without a parent and fills
 * the constructor through Views.find, with the title bar bound by TitleBarBinding.bind from
 * included_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import com.belveza.box.view.RulerView;

public final class RulerPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TitleBarBinding includedLayout;

  /**
   * The app's own ruler view from com.belveza.box.view.
   */
  @NonNull
  public final RulerView ruler;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Positional with mixed types: text views come in the order subtitle, title, unit, value, value
   * hint, and the two separators come last.
   */
  public RulerPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TitleBarBinding includedLayout, @NonNull RulerView ruler,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView unitText,
      @NonNull TextView valueText, @NonNull TextView valueHintText, @NonNull View separatorTop,
      @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.includedLayout = includedLayout;
    this.ruler = ruler;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public static RulerPageBinding inflate(LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.ruler_page, null, false);
        // Argument order gives img_female to firstImage, img_male to secondImage, tv_value to
        // subtitleText, tv_female to titleText, tv_male to valueText, view_female to separatorTop
        // and view_male to separatorBottom; tv_value is also passed for the unit and value hint.
        return new RulerPageBinding((ConstraintLayout) r, Views.find(r, R.id.btn_next), Views.find(r, R.id.img_female), Views.find(r, R.id.img_male), TitleBarBinding.bind(r.findViewById(R.id.included_layout)),
                Views.find(r, R.id.ruler), Views.find(r, R.id.tv_value), Views.find(r, R.id.tv_female), Views.find(r, R.id.tv_value), Views.find(r, R.id.tv_male), Views.find(r, R.id.tv_value), Views.find(r, R.id.view_female), Views.find(r, R.id.view_male));
    }
}
