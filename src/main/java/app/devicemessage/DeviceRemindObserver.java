/*
 * Fills the device message screen from a remind-list Result. On success with exactly one device
 * group, it rebuilds the view model's two id lists from that group's unconfirmed alarms and
 * calendars. It enables the delete button only when either list has entries, and hides the button
 * for any other group count. When the group list is present, the activity's rows are replaced by
 * the groups, and the adapter holder then redraws everything. A failed Result only toasts its
 * error message and leaves the screen as it was.
 */
package app.devicemessage;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Alarm;
import com.belveza.box.bean.Calendar;
import com.belveza.box.http.response.GetRemindListResponse;
import com.belveza.box.ui.message.DeviceMessageActivity;

import app.databinding.RecyclerPanelBinding;
import app.message.adapter.DeviceMessageAdapter;
import app.util3.ToastUtils;
import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceRemindObserver implements Observer {
    public DeviceRemindObserver(DeviceMessageActivity deviceMessageActivity) {
        this.activity = deviceMessageActivity;
    }

    public final DeviceMessageActivity activity;

    @Override
    public final void onChanged(Object obj) {
        DeviceMessageActivity activity = this.activity;
        Result result = (Result) obj;
        int noId = DeviceMessageActivity.NO_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (ResultReader.exceptionOf(result) == null) {
            Object successValue = ResultReader.valueOf(result);
            GetRemindListResponse.DeviceBody deviceBody = (GetRemindListResponse.DeviceBody) successValue;
            if (deviceBody != null) {
                List<GetRemindListResponse.DeviceBody.Body> msgGroupByDevice = deviceBody.getMsgGroupByDevice();
                if (msgGroupByDevice != null) {
                    // Only a single group makes the header delete button usable; zero or several
                    // groups hide it.
                    if (msgGroupByDevice.size() == 1) {
                        // Both lists are iterated below without null checks, so the single group
                        // must carry both, even if they are empty.
                        List<Alarm> clockUnconfirmedList = msgGroupByDevice.get(0).getClockUnconfirmedList();
                        List<Calendar> calendarUnconfirmedList2 = msgGroupByDevice.get(0).getCalendarUnconfirmedList();
                        // Alarm ids go to messages and calendar ids to selectedIds, refilled on each
                        // emission.
                        activity.getViewModel().messages.clear();
                        activity.getViewModel().selectedIds.clear();
                        for (Alarm alarm : clockUnconfirmedList) {
                            activity.getViewModel().messages.add(alarm.getId());
                        }
                        for (Calendar calendar : calendarUnconfirmedList2) {
                            activity.getViewModel().selectedIds.add(calendar.getCalendarId());
                        }
                        ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setVisibility(View.VISIBLE);
                        // Example: 2 alarms and 0 calendars leave messages non-empty, so the
                        // button is selected and clickable; with neither, it stays visible but
                        // inert.
                        if(activity.getViewModel().messages.isEmpty() && activity.getViewModel().selectedIds.isEmpty()) {
                            ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setSelected(false);
                            ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setClickable(false);
                        } else {
                            ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setSelected(true);
                            ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setClickable(true);
                        }
                    } else {
                        ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setVisibility(View.INVISIBLE);
                    }
                    // Each emission replaces the rows.
                    activity.messages.clear();
                    activity.messages.addAll(msgGroupByDevice);
                }
            }
            // This also runs when the body or group list is null, redrawing whatever rows the
            // activity already had.
            activity.getMessageAdapterHolder().notifyDataSetChanged();
            return;
        }
        // Reached only on failure; an exception with no message shows nothing.
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
