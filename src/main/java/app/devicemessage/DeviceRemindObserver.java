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

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the message list from the remind response.
 */
public final class DeviceRemindObserver implements v {
    public DeviceRemindObserver(DeviceMessageActivity deviceMessageActivity) {
        this.activity = deviceMessageActivity;
    }

    public final DeviceMessageActivity activity;

    @Override
    public final void a(Object obj) {
        DeviceMessageActivity activity = this.activity;
        i.e_2 result = (i.e_2) obj;
        int noId = DeviceMessageActivity.NO_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            Object successValue = !(value instanceof i.e_2.a) ? value : null;
            GetRemindListResponse.DeviceBody deviceBody = (GetRemindListResponse.DeviceBody) successValue;
            if (deviceBody != null) {
                List<GetRemindListResponse.DeviceBody.Body> msgGroupByDevice = deviceBody.getMsgGroupByDevice();
                if (msgGroupByDevice != null) {
                    // The delete button is shown only when exactly one device group is present;
                    // with any other count, zero included, it is hidden.
                    if (msgGroupByDevice.size() == 1) {
                        List<Alarm> clockUnconfirmedList = msgGroupByDevice.get(0).getClockUnconfirmedList();
                        List<Calendar> calendarUnconfirmedList2 = msgGroupByDevice.get(0).getCalendarUnconfirmedList();
                        // Alarm ids go to deviceId and calendar ids to deviceMessages. Both are
                        // only appended to, so a repeated emission adds duplicates.
                        for (Alarm alarm : clockUnconfirmedList) {
                            activity.getViewModel().deviceId.add(alarm.getId());
                        }
                        for (Calendar calendar : calendarUnconfirmedList2) {
                            activity.getViewModel().deviceMessages.add(calendar.getCalendarId());
                        }
                        ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setVisibility(View.VISIBLE);
                        // The button stays visible but is disabled when neither list has an id, so
                        // it is never clickable with nothing to delete.
                        if(activity.getViewModel().deviceId.isEmpty() && activity.getViewModel().deviceMessages.isEmpty()) {
                            ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setSelected(false);
                            ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setClickable(false);
                        } else {
                            ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setSelected(true);
                            ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setClickable(true);
                        }
                    } else {
                        ((RecyclerPanelBinding) activity.getBinding()).headerInclude.deleteButton.setVisibility(View.INVISIBLE);
                    }
                    // Appended rather than replaced, so each emission grows the list.
                    activity.messages.addAll(msgGroupByDevice);
                }
            }
            ((DeviceMessageAdapter) activity.messageAdapterHolder.getValue()).notifyDataSetChanged();
            return;
        }
        Throwable error = i.e_2.a(result.a_4);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
