package app.alarm.support;

import androidx.lifecycle.Observer;

import com.belveza.box.R;
import com.belveza.box.ui.alarm.AlarmAddActivity;

import app.dialog.MessageDialog;
import app.util3.ToastUtils;
/**
 * Observes the update result: on success shows a message and closes the screen shortly after, on
 * failure toasts the error.
 */
public final class AlarmUpdateObserver implements v {
    public final AlarmAddActivity activity;

    public AlarmUpdateObserver(AlarmAddActivity alarmAddActivity) {
        this.activity = alarmAddActivity;
    }

    @Override
    public final void a(Object obj) {
        AlarmAddActivity alarmAddActivity = this.activity;
        i.e_2 result = (i.e_2) obj;
        int defaultValue = AlarmAddActivity.DEFAULT_VALUE;
        if (!(result.a_4 instanceof i.e_2.a)) {
            MessageDialog messageDialog = alarmAddActivity.getMessageDialog();
            String string = alarmAddActivity.getString(R.string.update_success);
            messageDialog.setMessage(string);
            messageDialog.show();
            // The 300 ms delay lets the success message be seen before the dialog is dismissed and
            // the screen finishes.
            alarmAddActivity.getHandler().postDelayed(new UpdateFinishRunnable(alarmAddActivity), 300);
            return;
        }
        Throwable throwable = i.e_2.a(result.a_4);
        if (throwable != null) {
            String message = throwable.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
