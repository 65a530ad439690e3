/*
 * Loads the saved schedule into the physique test screen and keeps its values on the schedule view
 * model. It sets the switch state and shows the weekly day and time as text. It also preselects
 * that day and time on the picker and stores the day range values. A failed fetch toasts its
 * message.
 */
package app.physique.test;

import androidx.lifecycle.Observer;

import app.util3.ResultReader;
import app.util3.ToastUtils;

import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.physique.PhysiqueTestManualFragment;

import kotlin.Result;

import java.util.Calendar;
import java.util.Objects;

public final class ScheduleObserver implements Observer<Result> {
    public final PhysiqueTestManualFragment fragment;

    public ScheduleObserver(PhysiqueTestManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result it) {
        Object value = ResultReader.rawValue(it);
        if (!(value instanceof Result.Failure)) {
            Schedule schedule = (Schedule) value;
            if (schedule != null) {
                //体质测试
                fragment.binding.constitutionSwitch.setSelected(
                        Objects.equals(schedule.getConstitutionSwitch(), "1"));
                // Any parse or lookup failure skips the rest of this block without a message;
                // steps already run stay applied, and curDay and curDate below are still set.
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fragment.getTimeFormat().parse(schedule.getConstitution()));
                    int day = Integer.parseInt(schedule.getConstitutionday());
                    fragment.getScheduleViewModel().curTitle = String.valueOf(day);
                    fragment.getScheduleViewModel().curTime = schedule.getConstitution();
                    fragment.binding.constitutionText.setText(
                            "每" + fragment.getWeekOptions().get(day) + fragment.getScheduleViewModel().curTime);
                    // Wheel positions equal the values, so day "3" with a time that parses to
                    // 20:30 selects positions 3, 20 and 30, the same numbers TimePickerListener
                    // reads back.
                    fragment.getTimePickerView().setSelectOptions(day, calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE));
                } catch (Exception e) {}
                fragment.getScheduleViewModel().curDay = schedule.getDaytimestart();
                fragment.getScheduleViewModel().curDate = schedule.getDaytimeend();
            }
        } else {
            Throwable error = ResultReader.exceptionOf(it);
            if (error != null) {
                String msg = error.getMessage();
                if (msg != null) {
                    ToastUtils.show(msg);
                }
            }
        }
    }
}
