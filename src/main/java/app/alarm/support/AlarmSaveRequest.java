/*
 * Maps a Boolean trigger to a modify-alarm request. Each call builds a ModifyAlarmCoroutine around
 * the view model's current alarm and hands it to UserManager.request, returning that call's
 * result.
 */
package app.alarm.support;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Alarm;

import app.http.repository.ModifyAlarmCoroutine;
import app.http.repository.UserManager;

public final class AlarmSaveRequest implements Function {
    public final AlarmEditViewModel viewModel;

    public AlarmSaveRequest(AlarmEditViewModel alarmEditViewModel) {
        this.viewModel = alarmEditViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        AlarmEditViewModel alarmEditViewModel = this.viewModel;
        Boolean bool = (Boolean) obj;
        UserManager repository2 = UserManager.INSTANCE;
        // The alarm is read when the trigger fires, so the edits made on the screen up to that
        // moment are what the coroutine receives.
        Alarm alarm = alarmEditViewModel.currentAlarm;
        return UserManager.request(repository2, null, new ModifyAlarmCoroutine(alarm, null), 1);
    }
}
