package app.plan.ui;

import app.databinding.FragmentPlanConfirmBinding;
import app.util3.LogUtil;
import app.util3.ToastUtils;
import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.plan.PlanConfirmFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Fills the confirm screen from a loaded schedule: the time options, the start date, the checked
 * calendar days and the displayed time.
 */
public final class ScheduleConfirmObserver implements c.n.v {
    public final PlanConfirmFragment fragment;

    public ScheduleConfirmObserver(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void a(Object obj) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
        i.q.b.g_2.e(planConfirmFragment, "this$0");
        i.q.b.g_2.d(result, "it");
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            Schedule schedule = (Schedule) (value instanceof i.e_2.a ? null : value);
            if (schedule != null) {
                Iterator<Schedule.Step> it = schedule.getTimetableDetails().iterator();
                while (it.hasNext()) {
                    // Times are appended and not replaced, so repeated emissions grow the days
                    // list with duplicates.
                    planConfirmFragment.getViewModel().days.add(((Schedule.Step) it.next()).getTime());
                }
                try {
                    // Any parse or view failure inside this try is swallowed. The time setup after
                    // the block still runs.
                    Date parse = ((SimpleDateFormat) planConfirmFragment.compactDateFormat.getValue()).parse(schedule.getAllowCreateDate());
                    if (parse != null) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(parse);
                        int year = instance.get(1);
                        // Calendar months are 0-based, so 1 is added. For example, a parsed March
                        // gives month 3 for the scroll check below.
                        int month = instance.get(2) + 1;
                        LogUtil.d("dates====year:" + year + "==month:" + month);
                        PlanAddViewModel viewModel = planConfirmFragment.getViewModel();
                        Date time = instance.getTime();
                        i.q.b.g_2.d(time, "calendar.time");
                        Objects.requireNonNull(viewModel);
                        i.q.b.g_2.e(time, "<set-?>");
                        viewModel.date = time;
                        planConfirmFragment.getViewModel().startDate = instance.getTime();
                        e.b.a.g.f_2 timePickerView = planConfirmFragment.getTimePickerView();
                        // Points the picker at the allowed start date and then rebuilds it with
                        // m().
                        timePickerView.e_4.p = instance;
                        timePickerView.m();
                        c.x.a startDateBinding = planConfirmFragment.binding;
                        i.q.b.g_2.c(startDateBinding);
                        ((FragmentPlanConfirmBinding) startDateBinding).tvStartDate.setText(planConfirmFragment.getMonthDayFormat().format(planConfirmFragment.getViewModel().startDate));
                        planConfirmFragment.pendingItems.clear();
                        // Builds dayIndex*7 consecutive ISO dates starting at the allowed date.
                        // For example, dayIndex 2 gives 14 days. The calendar advances after each
                        // add, so the first date is the start date itself.
                        Iterator dayIterator = new i.s.c_2(1, planConfirmFragment.getViewModel().dayIndex * 7).iterator();
                        while (((i.s.b_2) dayIterator).hasNext()) {
                            ((i.l.k_2) dayIterator).a();
                            List<String> items = planConfirmFragment.pendingItems;
                            String format = planConfirmFragment.getIsoDateFormat().format(instance.getTime());
                            i.q.b.g_2.d(format, "format2yyyy_MM_dd.format(calendar.time)");
                            items.add(format);
                            instance.add(5, 1);
                        }
                        List<String> dates = planConfirmFragment.pendingItems;
                        LogUtil.d(i.q.b.g_2.j("dates====", i.l.e_2.j(dates, null, null, null, 0, null, null, 63)));
                        c.x.a checkedBinding = planConfirmFragment.binding;
                        i.q.b.g_2.c(checkedBinding);
                        ((FragmentPlanConfirmBinding) checkedBinding).calendarView.setCheckedDates(dates);
                        c.x.a refreshBinding = planConfirmFragment.binding;
                        i.q.b.g_2.c(refreshBinding);
                        ((FragmentPlanConfirmBinding) refreshBinding).calendarView.G();
                        c.x.a logBinding = planConfirmFragment.binding;
                        i.q.b.g_2.c(logBinding);
                        LogUtil.d(i.q.b.g_2.j("currs====", ((FragmentPlanConfirmBinding) logBinding).calendarView.getCurrPagerCheckDateList()));
                        planConfirmFragment.getViewModel().setDays(i.l.e_2.g(dates));
                        // The calendar is scrolled only when the start month differs from the
                        // current month. The scroll is posted so it runs after layout.
                        if (Calendar.getInstance().get(2) + 1 != month) {
                            c.x.a postBinding = planConfirmFragment.binding;
                            i.q.b.g_2.c(postBinding);
                            ((FragmentPlanConfirmBinding) postBinding).calendarView.post(new CalendarScrollRunnable(planConfirmFragment, year, month));
                        }
                    }
                } catch (Exception ignored) {
                }
                PlanAddViewModel timeViewModel = planConfirmFragment.getViewModel();
                // Throws if the schedule had no timetable entries, because days would then be
                // empty.
                String firstTime = planConfirmFragment.getViewModel().days.get(0);
                Objects.requireNonNull(timeViewModel);
                i.q.b.g_2.e(firstTime, "<set-?>");
                timeViewModel.time = firstTime;
                c.x.a timeBinding = planConfirmFragment.binding;
                i.q.b.g_2.c(timeBinding);
                ((FragmentPlanConfirmBinding) timeBinding).tvTime.setText(planConfirmFragment.getViewModel().time);
                return;
            }
            return;
        }
        Throwable error = i.e_2.a(value);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
