/*
 * Applies a loaded Schedule to the plan confirm screen. On success it appends each timetable
 * step's time to the view model's days and parses the schedule's allowCreateDate. That date
 * becomes the view model's date and startDate, the time picker's value, the start label, and the
 * first of dayIndex * 7 consecutive pendingItems dates shown checked in the calendar. The first
 * entry of days is then shown as the chosen time. A failed Result only toasts its message, if any.
 */
package app.plan.ui;

import androidx.lifecycle.Observer;

import kotlin.ranges.IntRange;
import java.util.ArrayList;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import app.util3.ResultReader;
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

public final class ScheduleConfirmObserver implements Observer<Result<?>> {
    public final PlanConfirmFragment fragment;

    public ScheduleConfirmObserver(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void onChanged(Result<?> obj) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        Object result = obj;
        int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(planConfirmFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.rawValue(result);
        if (!(value instanceof Result.Failure)) {
            Schedule schedule = (Schedule) (value instanceof Result.Failure ? null : value);
            // A null schedule on success returns without changing anything.
            if (schedule != null) {
                Iterator<Schedule.Step> it = schedule.getTimetableDetails().iterator();
                while (it.hasNext()) {
                    // Steps are appended without clearing days first, in the order returned by
                    // getTimetableDetails().
                    planConfirmFragment.getViewModel().days.add(((Schedule.Step) it.next()).getTime());
                }
                try {
                    // compactDateFormat supplies the parser through getValue(). A ParseException,
                    // or any other exception in this block, is swallowed by the catch below and
                    // skips the whole date setup, while the time setup after it still runs.
                    Date parse = ((SimpleDateFormat) planConfirmFragment.compactDateFormat.getValue()).parse(schedule.getAllowCreateDate());
                    // A null parse result likewise skips the date setup.
                    if (parse != null) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(parse);
                        // Field 1 is YEAR and field 2 is the zero-based MONTH, so adding 1 gives 1
                        // to 12. For example, a March date gives get(2) = 2 and month = 3.
                        int year = instance.get(1);
                        int month = instance.get(2) + 1;
                        LogUtil.d("dates====year:" + year + "==month:" + month);
                        PlanAddViewModel viewModel = planConfirmFragment.getViewModel();
                        Date time = instance.getTime();
                        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(time, "<set-?>");
                        viewModel.date = time;
                        // startDate is the lower bound that CalendarSelectionListener checks
                        // picked dates against.
                        planConfirmFragment.getViewModel().startDate = instance.getTime();
                        e.b.a.g.f_2 timePickerView = planConfirmFragment.getTimePickerView();
                        // p on the picker's e_4 is assigned this same Calendar object before m()
                        // is called, and that object is advanced day by day in the loop below.
                        timePickerView.e_4.p = instance;
                        timePickerView.m();
                        ViewBinding startDateBinding = planConfirmFragment.binding;
                        Intrinsics.checkNotNull(startDateBinding);
                        ((FragmentPlanConfirmBinding) startDateBinding).tvStartDate.setText(planConfirmFragment.getMonthDayFormat().format(planConfirmFragment.getViewModel().startDate));
                        planConfirmFragment.pendingItems.clear();
                        // Same fill as CalendarSelectionListener: dayIndex 1 gives 7 dates,
                        // starting with the allowed date itself.
                        Iterator dayIterator = new IntRange(1, planConfirmFragment.getViewModel().dayIndex * 7).iterator();
                        while (dayIterator.hasNext()) {
                            dayIterator.next();
                            List<String> items = planConfirmFragment.pendingItems;
                            String format = planConfirmFragment.getIsoDateFormat().format(instance.getTime());
                            Intrinsics.checkNotNullExpressionValue(format, "format2yyyy_MM_dd.format(calendar.time)");
                            items.add(format);
                            instance.add(5, 1);
                        }
                        List<String> dates = planConfirmFragment.pendingItems;
                        LogUtil.d(Intrinsics.stringPlus("dates====", String.join(", ", dates)));
                        ViewBinding checkedBinding = planConfirmFragment.binding;
                        Intrinsics.checkNotNull(checkedBinding);
                        ((FragmentPlanConfirmBinding) checkedBinding).calendarView.setCheckedDates(dates);
                        ViewBinding refreshBinding = planConfirmFragment.binding;
                        Intrinsics.checkNotNull(refreshBinding);
                        ((FragmentPlanConfirmBinding) refreshBinding).calendarView.G();
                        ViewBinding logBinding = planConfirmFragment.binding;
                        Intrinsics.checkNotNull(logBinding);
                        LogUtil.d(Intrinsics.stringPlus("currs====", ((FragmentPlanConfirmBinding) logBinding).calendarView.getCurrPagerCheckDateList()));
                        // The view model receives a copy, so later changes to pendingItems do not
                        // alter it.
                        planConfirmFragment.getViewModel().setDays(new ArrayList<>(dates));
                        // Only month numbers are compared. When they differ, the
                        // CalendarScrollRunnable is queued on the calendar view rather than run
                        // immediately.
                        if (Calendar.getInstance().get(2) + 1 != month) {
                            ViewBinding postBinding = planConfirmFragment.binding;
                            Intrinsics.checkNotNull(postBinding);
                            ((FragmentPlanConfirmBinding) postBinding).calendarView.post(new CalendarScrollRunnable(planConfirmFragment, year, month));
                        }
                    }
                } catch (Exception ignored) {
                }
                // This runs even when the date setup above failed.
                PlanAddViewModel timeViewModel = planConfirmFragment.getViewModel();
                // This line is outside the try, so an empty days list makes get(0) throw
                // IndexOutOfBoundsException here.
                String firstTime = planConfirmFragment.getViewModel().days.get(0);
                Objects.requireNonNull(timeViewModel);
                Intrinsics.checkNotNullParameter(firstTime, "<set-?>");
                timeViewModel.time = firstTime;
                ViewBinding timeBinding = planConfirmFragment.binding;
                Intrinsics.checkNotNull(timeBinding);
                ((FragmentPlanConfirmBinding) timeBinding).tvTime.setText(planConfirmFragment.getViewModel().time);
                return;
            }
            return;
        }
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
