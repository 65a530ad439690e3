/*
 * Maps a Boolean trigger to a delete call: it passes the device id and alarm id of the view
 * model's current alarm to UserManager.deleteAlarm and returns that call's result.
 */
package app.alarm.support;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

public final class AlarmDeviceRequest implements Function {
    public final AlarmEditViewModel viewModel;

    public AlarmDeviceRequest(AlarmEditViewModel alarmEditViewModel) {
        this.viewModel = alarmEditViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        AlarmEditViewModel alarmEditViewModel = this.viewModel;
        Boolean bool = (Boolean) obj;
        // Both ids are read from currentAlarm when the trigger fires, not when this object is
        // built.
        return UserManager.INSTANCE.deleteAlarm(alarmEditViewModel.currentAlarm.getDeviceId(), alarmEditViewModel.currentAlarm.getId());
    }
}
