/*
 * Loads unconfirmed entries into the device message list screen, choosing the kind by the
 * activity's messageType. Type 1 refills the view model's alarms and redraws the alarm adapter.
 * Type 2 does the same for calendars with the calendar adapter. Any other type does nothing. The
 * Result's exception is never inspected here; a null body or a null list leaves the existing rows
 * untouched.
 */
package app.devicemessage;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Alarm;
import com.belveza.box.bean.Calendar;
import com.belveza.box.http.response.GetDevicesRemindListResponse;
import com.belveza.box.ui.message.DeviceMessageListActivity;

import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListObserver implements Observer {
    public MessageListObserver(DeviceMessageListActivity deviceMessageListActivity) {
        this.activity = deviceMessageListActivity;
    }

    public final DeviceMessageListActivity activity;

    @Override
    public final void onChanged(Object obj) {
        DeviceMessageListActivity activity = this.activity;
        Result result = (Result) obj;
        int noId = DeviceMessageListActivity.NO_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        
        GetDevicesRemindListResponse.Body body = (GetDevicesRemindListResponse.Body) ResultReader.valueOf(result);
        int messageType = activity.messageType;
        // Example: messageType 2 with a body holding 3 calendars replaces the calendars with those
        // 3; messageType 3 matches neither branch.
        if (messageType != 1) {
            if (messageType == 2 && body != null) {
                List<Calendar> calendarUnconfirmedList = body.getCalendarUnconfirmedList();
                if (calendarUnconfirmedList != null) {
                    // Clearing before addAll makes each emission a full replacement rather than an
                    // append, so adapter positions match the list.
                    activity.getViewModel().calendars.clear();
                    activity.getViewModel().calendars.addAll(calendarUnconfirmedList);
                    activity.getCalendarAdapter().notifyDataSetChanged();
                }
            }
        } else if (body != null) {
            List<Alarm> clockUnconfirmedList = body.getClockUnconfirmedList();
            if (clockUnconfirmedList != null) {
                activity.getViewModel().alarms.clear();
                activity.getViewModel().alarms.addAll(clockUnconfirmedList);
                activity.getAlarmAdapter().notifyDataSetChanged();
            }
        }
    }
}
