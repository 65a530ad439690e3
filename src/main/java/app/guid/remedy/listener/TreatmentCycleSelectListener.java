package app.guid.remedy.listener;

import android.view.View;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;


import e.b.a.e.d_2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;

public final class TreatmentCycleSelectListener implements d_2 {

    public final RemedyPlanFragment fragment;

    public TreatmentCycleSelectListener(RemedyPlanFragment remedyPlanFragment) {
        this.fragment = remedyPlanFragment;
    }

    @Override // e.b.a.e.d_2
    public final void a(int i, int i2, int i3, View view) {
        RemedyPlanFragment remedyPlanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(remedyPlanFragment, "");
        // Option index i maps to a cycle of i + 1, except that index 2 gives 4: indices 0, 1, 2
        // and 3 give 1, 2, 4 and 4.
        int i4 = i + 1;
        if (i == 2) {
            i4 = i + 2;
        }
        remedyPlanFragment.treatmentCycle = i4;
        remedyPlanFragment.binding.cycleText.setText(remedyPlanFragment.treatmentCycle + "");
        remedyPlanFragment.getPlanData().planView.setTreatmentcycle(String.valueOf(remedyPlanFragment.treatmentCycle));
        remedyPlanFragment.binding.calendar.I(remedyPlanFragment.treatmentCycle * 7, 1);
        remedyPlanFragment.checkedDates.clear();
        // The run always starts from the current day, replacing any start date picked earlier on
        // the calendar.
        Calendar instance = Calendar.getInstance();
        List<String> list = remedyPlanFragment.checkedDates;
        String format = remedyPlanFragment.getDateFormat().format(instance.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "dateFormatSimple.format(curCalendar.time)");
        list.add(format);
        int i5 = remedyPlanFragment.treatmentCycle * 7;
        int i6 = 2;
        // Today is added before the loop, so the loop adds the remaining treatmentCycle * 7 - 1
        // days, stepping one Calendar.DATE (field 5) at a time; a cycle of 2 gives 14 dates, from
        // today through 13 days later.
        if (2 <= i5) {
            while (true) {
                int i7 = i6 + 1;
                instance.add(5, 1);
                List<String> list2 = remedyPlanFragment.checkedDates;
                String format2 = remedyPlanFragment.getDateFormat().format(instance.getTime());
                Intrinsics.checkNotNullExpressionValue(format2, "dateFormatSimple.format(curCalendar.time)");
                list2.add(format2);
                if (i6 == i5) {
                    break;
                }
                i6 = i7;
            }
        }
        remedyPlanFragment.binding.calendar.setCheckedDates(remedyPlanFragment.checkedDates);
        remedyPlanFragment.binding.calendar.G();
        remedyPlanFragment.getPlanData().planView.setStartdate((String) CollectionsKt.first(remedyPlanFragment.checkedDates));
        remedyPlanFragment.getPlanData().planView.setEnddate((String) CollectionsKt.last(remedyPlanFragment.checkedDates));
    }
}
