/*
 * Closes the add screen after a successful delete: it dismisses the activity's message dialog,
 * sets RESULT_OK (-1) for the caller and finishes the activity.
 */
package app.alarm.support;

import com.belveza.box.ui.alarm.AlarmAddActivity;

public final class DeleteFinishRunnable implements Runnable {
    public final AlarmAddActivity activity;

    public DeleteFinishRunnable(AlarmAddActivity alarmAddActivity) {
        this.activity = alarmAddActivity;
    }

    @Override
    public final void run() {
        AlarmAddActivity alarmAddActivity = this.activity;
        alarmAddActivity.getMessageDialog().dismiss();
        alarmAddActivity.setResult(-1);
        alarmAddActivity.finish();
    }
}
