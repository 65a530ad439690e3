/*
 * Binds one overview item from an existing view; there is no inflate method, so the view must
 * already exist before bind is called. Each of the three blocks has a container and three texts,
 * all resolved once in the private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The reminder overview with one box (item_device_message_single): its alarms, calendar entries and voice mails, each a
 * tappable block with the first one's text and time and how many there are.
 */
public final class DeviceMessageSingleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Containers are plain Views, so only View methods such as click listeners and visibility apply
   * to them.
   */
  @NonNull
  public final View alarmView, calendarView, messageView;

  @NonNull
  public final TextView alarmText, alarmTimeText, alarmCountText;

  @NonNull
  public final TextView calendarTitleText, calendarDateText, calendarCountText;

  @NonNull
  public final TextView messageText, messageTimeText, messageCountText;

  /**
   * Lookups are grouped per block (alarm, then calendar, then message) to match the field groups.
   */
  private DeviceMessageSingleItemBinding(@NonNull ConstraintLayout v) {
    rootView = v;
    alarmView = v.findViewById(R.id.alarm_view);
    alarmText = v.findViewById(R.id.alarm_text);
    alarmTimeText = v.findViewById(R.id.alarm_time_text);
    alarmCountText = v.findViewById(R.id.alarm_count_text);
    calendarView = v.findViewById(R.id.calendar_view);
    calendarTitleText = v.findViewById(R.id.calendar_title_text);
    calendarDateText = v.findViewById(R.id.calendar_date_text);
    calendarCountText = v.findViewById(R.id.calendar_count_text);
    messageView = v.findViewById(R.id.message_view);
    messageText = v.findViewById(R.id.message_text);
    messageTimeText = v.findViewById(R.id.message_time_text);
    messageCountText = v.findViewById(R.id.message_count_text);
  }

  @NonNull
  public static DeviceMessageSingleItemBinding bind(@NonNull View rootView) {
    // The cast requires the root to be a ConstraintLayout, or bind throws ClassCastException
    // before any lookup.
    return new DeviceMessageSingleItemBinding((ConstraintLayout) rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
