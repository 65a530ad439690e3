/*
 * Reacts to the result of deleting a calendar entry on the device message list screen. On success
 * it removes the row at the activity's selectedPosition from the view model's calendars list,
 * notifies the calendar adapter of the removal and of the rows that shifted, and shows a success
 * toast. On failure it toasts the error message when one exists. selectedPosition is read only
 * when the result arrives.
 */
package app.devicemessage;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.message.DeviceMessageListActivity;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDeleteObserver implements Observer {
    public CalendarDeleteObserver(DeviceMessageListActivity deviceMessageListActivity) {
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
        if (ResultReader.exceptionOf(result) == null) {
            activity.getViewModel().calendars.remove(activity.selectedPosition);
            activity.getCalendarAdapter().notifyItemRemoved(activity.selectedPosition);
            // The count is taken after the removal, so it covers only the rows that shifted up.
            // Example: with 3 calendars and selectedPosition 0, 2 remain, and rows 0 and 1 are
            // rebound.
            activity.getCalendarAdapter().notifyItemRangeChanged(activity.selectedPosition, activity.getViewModel().calendars.size() - activity.selectedPosition);
            ToastUtils.show("日程删除成功");
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
