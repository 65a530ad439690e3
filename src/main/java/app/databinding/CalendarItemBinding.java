/*
 * Inflates the calendar list row and checks that its state, time and title labels and its divider
 * are all present before exposing them as fields. inflate looks the views up in a fixed order and
 * builds the binding only when all four are found. Otherwise it throws, naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public CalendarItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stateText,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.stateText = stateText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the row's size attributes resolve against it, but attaching is done
    // by hand below, so root stays the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. For
    // example, a missing tv_time leaves id at R.id.tv_time, and that resource name goes into the
    // message.
    missingId: {
      id = R.id.tv_state;
      TextView stateText = root.findViewById(R.id.tv_state);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = root.findViewById(R.id.tv_time);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = root.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = root.findViewById(R.id.view_divider);
      if (divider == null) {
        break missingId;
      }

      return new CalendarItemBinding((ConstraintLayout) root, stateText, timeText, titleText,
          divider);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
