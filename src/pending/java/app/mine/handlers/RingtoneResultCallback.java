/*
 * Handles an activity result for ScheduleFragment. Only when the result code is RESULT_OK does it
 * read the RINGTONE_NAME and RINGTONE_URL extras, log both, and store the URL on the fragment's
 * current schedule step.
 */
package app.mine.handlers;

import android.app.Activity;
import android.content.Intent;

import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.mine.ScheduleFragment;

import app.main.core.util.LogUtils;

public final class RingtoneResultCallback implements c.a.e.b_2 {
    public final ScheduleFragment fragment;

    @Override
    public final void a(Object obj) {
        ScheduleFragment scheduleFragment = this.fragment;
        c.a.e.a result = (c.a.e.a) obj;
        int defaultType = ScheduleFragment.defaultType;
        // Any other result code, such as a cancel, leaves the schedule step unchanged.
        if (result.a_4 == Activity.RESULT_OK) {
            Intent data = result.b;
            String ringtoneUrl = "";
            String ringtoneName;
            // A missing intent or extra falls back to an empty string for each value. So an OK
            // result without a URL sets the step's ringtone to an empty string.
            if (data == null || (ringtoneName = data.getStringExtra("RINGTONE_NAME")) == null) {
                ringtoneName = "";
            }
            Intent data2 = result.b;
            if (data2 != null) {
                String url = data2.getStringExtra("RINGTONE_URL");
                if (url != null) {
                    ringtoneUrl = url;
                }
            }
            LogUtils.log("ringtoneName:" + ringtoneName + "----ringtoneUrl:" + ringtoneUrl, "registerForActivityResult");
            // Only the URL is stored; the name is used just for the log line. A null scheduleStep
            // means the value is dropped.
            Schedule.Step step = scheduleFragment.scheduleStep;
            if (step != null) {
                step.setRingtone(ringtoneUrl);
            }
        }
    }

    public RingtoneResultCallback(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }
}
