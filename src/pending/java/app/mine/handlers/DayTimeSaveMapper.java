/*
 * Turns a new daytime start string into a UserManager request that saves it together with the view
 * model's current daytimeEnd, built with UserCustomWaterScheduleSuspend.
 */
package app.mine.handlers;

import app.http.repository.UserManager;
import app.http.repository.UserCustomWaterScheduleSuspend;

public final class DayTimeSaveMapper implements c.c.a.c.a {
    public final ScheduleViewModel viewModel;

    @Override
    public final Object a(Object obj) {
        ScheduleViewModel scheduleViewModel = this.viewModel;
        String daytimeStart = (String) obj;
        UserManager repository = UserManager.INSTANCE;
        // daytimeEnd is read when the start arrives, so whatever end value the view model holds at
        // that moment is sent with it.
        String daytimeEnd = scheduleViewModel.daytimeEnd;
        return UserManager.request$default(repository, null,
                new UserCustomWaterScheduleSuspend(daytimeStart, daytimeEnd, null), 1);
    }

    public DayTimeSaveMapper(ScheduleViewModel scheduleViewModel) {
        this.viewModel = scheduleViewModel;
    }
}
