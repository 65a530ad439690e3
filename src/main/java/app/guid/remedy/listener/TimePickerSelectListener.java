/*
 * Turns the picker's current hour and minute positions into an "HH:mm" string and stores it as the
 * get-up time or the sleep time, depending on which side of the dialog is selected.
 */
package app.guid.remedy.listener;

import android.view.View;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;

import app.util3.LogUtil;
import e.b.a.e.c_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TimePickerSelectListener implements c_2 {

    public final RemedyPlanFragment fragment;

    public TimePickerSelectListener(RemedyPlanFragment remedyPlanFragment) {
        this.fragment = remedyPlanFragment;
    }

    @Override // e.b.a.e.c_2
    public final void a(int i, int i2, int i3) {
        RemedyPlanFragment remedyPlanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(remedyPlanFragment, "");
        // i and i2 are positions in the fragment's hour and minute option lists, not the values
        // themselves; the third index is ignored.
        int intValue = ((Number) remedyPlanFragment.getHourOptions().get(i)).intValue();
        int intValue2 = ((Number) remedyPlanFragment.getMinuteOptions().get(i2)).intValue();
        // hour and minute with two digits each, e.g. "07:05"
        StringBuilder sb = new StringBuilder();
        sb.append(intValue < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(intValue)) : String.valueOf(intValue));
        sb.append(':');
        sb.append(intValue2 < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(intValue2)) : String.valueOf(intValue2));
        String sb2 = sb.toString();
        LogUtil.d(sb2, "setOptionsSelectChangeListener");
        View view = remedyPlanFragment.rootView;
        if (view != null) {
            // rootView is the get-up label: TimeSelectLayoutListener and GetUpViewClickListener
            // select it and SleepViewClickListener clears it, so its selection decides which field
            // receives the string.
            if (view.isSelected()) {
                remedyPlanFragment.daytimeStart = sb2;
            } else {
                remedyPlanFragment.daytimeEnd = sb2;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
            throw null;
        }
    }
}
