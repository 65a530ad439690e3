/*
 * Handles the result of a delete-alarm request on the add screen. On success it shows the
 * delete-success text in the activity's message dialog and schedules DeleteFinishRunnable on the
 * activity's handler. On failure it only toasts the exception message, leaving the screen open.
 */
package app.alarm.support;

import androidx.lifecycle.Observer;

import com.belveza.box.R;
import com.belveza.box.ui.alarm.AlarmAddActivity;

import app.ui.dialog.LoadingDialog;
import app.util3.ResultReader;
import app.util3.ToastUtils;

import kotlin.Result;

public final class AlarmDeleteObserver implements Observer {
    public final AlarmAddActivity activity;

    public AlarmDeleteObserver(AlarmAddActivity alarmAddActivity) {
        this.activity = alarmAddActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AlarmAddActivity alarmAddActivity = this.activity;
        Result result = (Result) obj;
        if (ResultReader.exceptionOf(result) == null) {
            LoadingDialog messageDialog = alarmAddActivity.getMessageDialog();
            String string = alarmAddActivity.getString(R.string.delete_success);
            messageDialog.setMessage(string);
            messageDialog.show();
            // The success message stays visible for 300 ms before the runnable dismisses it and
            // closes the screen.
            alarmAddActivity.getHandler().postDelayed(new DeleteFinishRunnable(alarmAddActivity), 300);
            return;
        }
        Throwable throwable = ResultReader.exceptionOf(result);
        if (throwable != null) {
            String message = throwable.getMessage();
            // A failure with a null message is dropped silently, with no toast.
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
