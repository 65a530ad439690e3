/*
 * Reacts to the result of deleting an alarm on the device message list screen. On success it
 * removes the row at the activity's selectedPosition from the view model's alarms list, tells the
 * alarm adapter which rows moved, and shows a success toast. On failure it toasts the error
 * message, if there is one. selectedPosition is read only when the result arrives, so it must
 * still point at the deleted row by then.
 */
package app.devicemessage;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.message.DeviceMessageListActivity;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmDeleteObserver implements Observer {
    public AlarmDeleteObserver(DeviceMessageListActivity deviceMessageListActivity) {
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
            // The row leaves the list before the adapter is notified, so the count below is
            // correct. Example: with 5 alarms and selectedPosition 1, 4 remain, and rows 1 to 3
            // are rebound (4 - 1 = 3).
            activity.getViewModel().alarms.remove(activity.selectedPosition);
            activity.getAlarmAdapter().notifyItemRemoved(activity.selectedPosition);
            activity.getAlarmAdapter().notifyItemRangeChanged(activity.selectedPosition, activity.getViewModel().alarms.size() - activity.selectedPosition);
            ToastUtils.show("闹钟删除成功");
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            // A failure with a null message shows nothing.
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
