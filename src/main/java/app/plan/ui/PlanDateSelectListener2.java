/*
 * Handles a date picked on the plan-confirm screen. A date earlier than the view model's date is
 * rejected with a toast. Otherwise the date becomes the start date and is shown, a run of
 * consecutive ISO date strings is built and marked on the calendar view, a copy goes to the view
 * model, and a scroll to the picked month is posted. The Calendar passed in is shared and changed
 * here: setTime and the daily adds leave it one day past the last listed date.
 */
package app.plan.ui;

import kotlin.ranges.IntRange;
import java.util.ArrayList;
import android.view.View;

import app.util3.LogUtil;
import app.util3.ToastUtils;
import com.belveza.box.ui.plan.PlanConfirmFragment;

import e.b.a.e.f_2;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class PlanDateSelectListener2 implements f_2 {
    public final Calendar calendar;
    public final PlanConfirmFragment fragment;

    public PlanDateSelectListener2(Calendar calendar, PlanConfirmFragment planConfirmFragment) {
        this.calendar = calendar;
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void a(Date date, View view) {
        Calendar calendar = this.calendar;
        PlanConfirmFragment planConfirmFragment = this.fragment;
        calendar.setTime(date);
        int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
        // after() is true only when the view model's date is later than the picked one, so the
        // same instant passes.
        if (planConfirmFragment.getViewModel().date.after(calendar.getTime())) {
            ToastUtils.show("日期超出许可范围");
            return;
        }
        planConfirmFragment.getViewModel().startDate = calendar.getTime();
        planConfirmFragment.binding.tvDate.setText(planConfirmFragment.getMonthDayFormat().format(calendar.getTime()));
        // Field 1 is YEAR and field 2 is MONTH, which counts from zero, so March gives 2 and month
        // becomes 3.
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        planConfirmFragment.pendingItems.clear();
        // One date string per day, starting at the selected day.
        Iterator it = new IntRange(1, planConfirmFragment.getViewModel().dayIndex * 7).iterator();
        // With dayIndex 2 the range is 1..14, so fourteen dates are added, starting with the
        // picked day; a dayIndex of 0 or less gives an empty range and no dates.
        while (it.hasNext()) {
            it.next();
            List<String> list = planConfirmFragment.pendingItems;
            String format = planConfirmFragment.getIsoDateFormat().format(calendar.getTime());
            list.add(format);
            // Field 5 is DAY_OF_MONTH, and add rolls over into the next month or year.
            calendar.add(5, 1);
        }
        LogUtil.d("---dates====" + String.join(", ", planConfirmFragment.pendingItems));
        planConfirmFragment.binding.calendarView.setCheckedDates(planConfirmFragment.pendingItems);
        planConfirmFragment.binding.calendarView.refresh();
        // A new ArrayList is passed, so clearing pendingItems on the next pick cannot empty the
        // list handed over.
        planConfirmFragment.getViewModel().setDates(new ArrayList<>(planConfirmFragment.pendingItems));
        // Posting runs the scroll later, from the view's message queue, after the refresh has been
        // asked for.
        planConfirmFragment.binding.calendarView.post(new PlanConfirmScrollRunnable(planConfirmFragment, year, month));
    }
}
