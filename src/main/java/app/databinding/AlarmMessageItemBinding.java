/*
 * Wraps one alarm row so its button, icon and three texts are fields, each text reachable under
 * two names that point at the same TextView objects. bind looks the views up by id in an already
 * inflated row, and the constructor stores them.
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

public final class AlarmMessageItemBinding implements ViewBinding {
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

  /** textView, textView2 and textView3 under the names the reminder list reads. */
  @NonNull
  public final TextView contentText, dateText, statusText;

  /**
   * tv21, tv6, tv7 and viewBg5 are never stored, so the nulls bind passes for them leave no field
   * null.
   */
  public AlarmMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button0, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tv21, @NonNull TextView tv3,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull View viewBg5) {
    this.rootView = rootView;
    this.button = button0;
    this.imageView = iv;
    this.textView = tv;
    this.textView2 = tv2;
    this.textView3 = tv3;
    this.contentText = tv;
    this.dateText = tv2;
    this.statusText = tv3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** An alarm row of the box's list (item_alarm_message): the icon deletes, the button edits. */
  @NonNull
  public static AlarmMessageItemBinding bind(@NonNull View v) {
    // Missing ids are not checked, so a row lacking one yields a null field; a root that is not a
    // ConstraintLayout throws ClassCastException.
    return new AlarmMessageItemBinding((ConstraintLayout) v, v.findViewById(R.id.button), v.findViewById(R.id.image_view),
        v.findViewById(R.id.text_view), v.findViewById(R.id.text_view2), null, v.findViewById(R.id.text_view3), null, null, null);
  }
}
