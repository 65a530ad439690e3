package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Exposes a button, an image and three of eight labels.
 */
public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * textView2 and textView3 take the third and fourth TextView arguments; the rest and view are
   * dropped.
   */
  public ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView3;
    this.textView3 = textView4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A calendar row of the box's list (item_calendar_message, the alarm row's layout): title, content, start. */
  @NonNull
  public static ButtonTextBinding bind(@NonNull View v) {
    return new ButtonTextBinding((ConstraintLayout) v, v.findViewById(R.id.button), v.findViewById(R.id.image_view),
        v.findViewById(R.id.text_view3), null, v.findViewById(R.id.text_view2), v.findViewById(R.id.text_view),
        null, null, null, null, null);
  }
}
