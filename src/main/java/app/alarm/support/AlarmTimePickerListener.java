/*
 * Applies a time picked on the add screen to the alarm being edited. It writes the am/pm flag,
 * hour and minute into the shared calendar, stores that time in the alarm through the activity's
 * time format, and stamps the alarm's date with today's date.
 */
package app.alarm.support;

import com.belveza.box.bean.Alarm;
import com.belveza.box.ui.alarm.AlarmAddActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AlarmTimePickerListener implements e.b.a.e.c_2 {
    public final Calendar calendar;
    public final AlarmAddActivity activity;

    public AlarmTimePickerListener(Calendar calendar, AlarmAddActivity alarmAddActivity) {
        this.calendar = calendar;
        this.activity = alarmAddActivity;
    }

    @Override
    public final void a(int amPm, int hour, int minute) {
        Calendar calendar = this.calendar;
        AlarmAddActivity alarmAddActivity = this.activity;
        // 9 = Calendar.AM_PM, 10 = Calendar.HOUR, 12 = Calendar.MINUTE
        calendar.set(9, amPm);
        calendar.set(10, hour);
        calendar.set(12, minute);
        // Only the three time fields are changed, so the calendar's other fields carry over; amPm
        // 1, hour 7, minute 30 leaves it at 7:30 PM.
        Alarm alarm = alarmAddActivity.getViewModel().currentAlarm;
        String format = ((SimpleDateFormat) alarmAddActivity.timeFormat.getValue()).format(calendar.getTime());
        alarm.setActionTime(format);
        Alarm alarm2 = alarmAddActivity.getViewModel().currentAlarm;
        // The date comes from a new Date, which is the current day, not from the calendar.
        String format2 = ((SimpleDateFormat) alarmAddActivity.dateFormat.getValue()).format(new Date());
        alarm2.setDate(format2);
    }
}
