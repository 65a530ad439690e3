/*
 * Records the picked weekly day and time on the schedule view model when the options picker is
 * confirmed.
 */
package app.physique.test;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.belveza.box.ui.physique.PhysiqueTestManualFragment;

public final class TimePickerListener implements OnOptionsSelectListener {
    public final PhysiqueTestManualFragment fragment;

    public TimePickerListener(PhysiqueTestManualFragment fragment) {
        this.fragment = fragment;
    }

    // 忽略 options1、options2、options3这些参数
    // use day hour minute
    @Override
    public final void onOptionsSelect(int day, int hour, int minute, View v) {
        fragment.getScheduleViewModel().curTitle = String.valueOf(day);
        // Wheel positions are taken as the hour and minute values; only the minute is zero-padded,
        // so positions 9 and 5 give "9:05".
        fragment.getScheduleViewModel().curTime = hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute));
    }
}
