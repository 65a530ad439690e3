/*
 * Checks the chosen get-up and sleep times when the time dialog's options are confirmed. If they
 * pass, it saves them to the plan, shows them as a range and calls a() on the schedule picker.
 * Both times are read from the fragment, where TimePickerSelectListener keeps them as "HH:mm"
 * strings, and each is split at the colon into whole hours and minutes.
 */
package app.guid.remedy.listener;

import android.view.View;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;

import app.util3.LogUtil;
import app.util3.ToastUtils;
import e.b.a.e.d_2;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TimeRangeSelectListener implements d_2 {

    public final RemedyPlanFragment fragment;

    public TimeRangeSelectListener(RemedyPlanFragment remedyPlanFragment) {
        this.fragment = remedyPlanFragment;
    }

    @Override // e.b.a.e.d_2
    public final void a(int i, int i2, int i3, View view) {
        RemedyPlanFragment this0 = this.fragment;
        Intrinsics.checkNotNullParameter(this0, "");

        String startTime = this0.daytimeStart;
        String endTime = this0.daytimeEnd;

        if (StringsKt.startsWith(startTime, "", false)) {
            StringsKt.replace(startTime, "0", "", false);
        }

        if (StringsKt.startsWith(startTime, "", false)) {
            StringsKt.replace(startTime, ":0", ":", false);
        }

        // Split startTime into hour and minute
        List<String> startList = StringsKt.split(startTime, new String[]{":"}, false, 0);
        // Both strings must contain a colon with a number on each side; otherwise get(1) or
        // parseInt throws.
        int startHour = Integer.parseInt(startList.get(0));
        int startMinute = Integer.parseInt(startList.get(1));

        if (StringsKt.startsWith(endTime, "", false)) {
            StringsKt.replace(endTime, "0", "", false);
        }

        if (StringsKt.startsWith(endTime, "", false)) {
            StringsKt.replace(endTime, ":0", ":", false);
        }

        // Split endTime into hour and minute
        List<String> endList = StringsKt.split(endTime, new String[]{":"}, false, 0);
        int endHour = Integer.parseInt(endList.get(0));
        int endMinute = Integer.parseInt(endList.get(1));

        // Calculate time difference
        int hourDiff = (startHour + 24 - endHour) % 24;

        // The time from sleeping to getting up must not exceed 12 hours
        if (hourDiff >= 12 && (hourDiff != 12 || startMinute > endMinute)) {
            ToastUtils.show("起床和睡眠时间间隔不能小于12个小时");
            return;
        }

        e.b.a.g.d_2 scheduleOptionPicker = this0.getScheduleOptionPicker();
        e.b.a.d.a pickerOptions = scheduleOptionPicker.e_4;
        pickerOptions.i = i;
        pickerOptions.j = i2;
        pickerOptions.k = 0;
        scheduleOptionPicker.k();
        this0.getPlanData().planView.setDaytimestart(this0.daytimeStart);
        this0.getPlanData().planView.setDaytimeend(this0.daytimeEnd);
        // The label is built from the stored strings as they are, giving text such as
        // "07:00-23:00".
        String timeRange = this0.daytimeStart + '-' + this0.daytimeEnd;
        LogUtil.d(timeRange, "OptionsPickerBuilder");

        this0.binding.timeRangeText.setText(timeRange);
        this0.getScheduleOptionPicker().a();
    }
}
