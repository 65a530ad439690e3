/*
 * Holds the views of a row made of a button, an image and three labels, so an adapter can reach
 * them by field instead of searching the view tree each time. bind finds the views once, and the
 * constructor keeps six of its twelve arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView titleText;

  /**
   * contentText, startTimeText and titleText take the first, third and fourth TextView arguments;
   * the rest and view are dropped.
   */
  public ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView contentText, @NonNull TextView textView2,
      @NonNull TextView startTimeText, @NonNull TextView titleText, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.contentText = contentText;
    this.startTimeText = startTimeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A calendar row of the box's list (item_calendar_message, the alarm row's layout): title, content, start. */
  @NonNull
  public static ButtonTextBinding bind(@NonNull View v) {
    // The ids do not follow the argument names: text_view3 fills contentText, text_view2 fills
    // startTimeText and text_view fills titleText. The lookups are not checked, so an id absent
    // from the layout leaves its field null. A root that is not a ConstraintLayout throws
    // ClassCastException at the cast.
    return new ButtonTextBinding((ConstraintLayout) v, v.findViewById(R.id.button), v.findViewById(R.id.image_view),
        v.findViewById(R.id.text_view3), null, v.findViewById(R.id.text_view2), v.findViewById(R.id.text_view),
        null, null, null, null, null);
  }
}
