package app.plan.ui;

import app.databinding.FragmentPlanConfirmBinding;
import app.util3.LogUtil;
import app.util3.ToastUtils;
import com.belveza.box.ui.plan.PlanConfirmFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Handles calendar clicks on the confirm screen and rebuilds the block of pending consecutive plan
 * dates to match the selection.
 */
public final class CalendarSelectionListener implements e.h.i.b_2 {
    public final PlanConfirmFragment fragment;

    @Override
    public final void a(e.h.d.c_2 calendarView, int year, int month, List currPagerCheckedList, List totalCheckedList, e.h.g.d_2 selectType) {
        try {
            int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
            i.q.b.g_2.e(this.fragment, "this$0");
            // Only user clicks are handled. Selections made programmatically, such as
            // setCheckedDates, are ignored.
            if (selectType == e.h.g.d_2.CLICK) {
                i.q.b.g_2.d(totalCheckedList, "totalCheckedList");
                LogUtil.d(i.q.b.g_2.j("---totalCheckedList====", i.l.e_2.j(totalCheckedList, null, null, null, 0, null, null, 63)));
                LogUtil.d(i.q.b.g_2.j("---dates====", i.l.e_2.j(this.fragment.pendingItems, null, null, null, 0, null, null, 63)));
                int size = totalCheckedList.size();
                if (size != 0) {
                    if (size != 1) {
                        // When the checked count equals the pending count, the block is restarted
                        // from the first checked date.
                        if (size == this.fragment.pendingItems.size()) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(((m.c.a.m_2) i.l.e_2.k(totalCheckedList)).r());
                            Date startDate = this.fragment.getViewModel().startDate;
                            i.q.b.g_2.c(startDate);
                            if (startDate.after(calendar.getTime())) {
                                // A start before the allowed startDate is rejected with a toast,
                                // and pendingItems stays as it was.
                                ToastUtils.show("日期超出许可范围");
                            } else {
                                this.fragment.pendingItems.clear();
                                c.x.a dateBinding = this.fragment.binding;
                                i.q.b.g_2.c(dateBinding);
                                ((FragmentPlanConfirmBinding) dateBinding).tvStartDate.setText(this.fragment.getMonthDayFormat().format(calendar.getTime()));
                                Iterator dayIterator = new i.s.c_2(1, this.fragment.getViewModel().dayIndex * 7).iterator();
                                while (((i.s.b_2) dayIterator).hasNext()) {
                                    ((i.l.k_2) dayIterator).a();
                                    List<String> items = this.fragment.pendingItems;
                                    String formatted = this.fragment.getIsoDateFormat().format(calendar.getTime());
                                    i.q.b.g_2.d(formatted, "format2yyyy_MM_dd.format(calendar.time)");
                                    items.add(formatted);
                                    calendar.add(5, 1);
                                }
                            }
                        } else {
                            // Otherwise the clicked dates are removed from pending. The block is
                            // then rebuilt from the earliest remaining date.
                            Iterator checkedIterator = totalCheckedList.iterator();
                            while (checkedIterator.hasNext()) {
                                this.fragment.pendingItems.remove(this.fragment.getIsoDateFormat().format(((m.c.a.m_2) checkedIterator.next()).r()));
                            }
                            // If every pending date was removed, nothing is rebuilt and an empty
                            // list is pushed to the calendar.
                            if (!this.fragment.pendingItems.isEmpty()) {
                                String firstDate = this.fragment.pendingItems.get(0);
                                Date parse = this.fragment.getIsoDateFormat().parse(firstDate);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(parse);
                                c.x.a dateBinding = this.fragment.binding;
                                i.q.b.g_2.c(dateBinding);
                                ((FragmentPlanConfirmBinding) dateBinding).tvStartDate.setText(this.fragment.getMonthDayFormat().format(calendar.getTime()));
                                // The loop starts at 2 because the first date is already in
                                // pendingItems. Each pass advances one day before adding, so the
                                // total stays dayIndex*7.
                                Iterator dayIterator = new i.s.c_2(2, this.fragment.getViewModel().dayIndex * 7).iterator();
                                while (((i.s.b_2) dayIterator).hasNext()) {
                                    ((i.l.k_2) dayIterator).a();
                                    calendar.add(5, 1);
                                    List<String> items = this.fragment.pendingItems;
                                    String formatted = this.fragment.getIsoDateFormat().format(calendar.getTime());
                                    i.q.b.g_2.d(formatted, "format2yyyy_MM_dd.format(calendar.time)");
                                    items.add(formatted);
                                }
                            }
                        }
                    } else {
                        // A single checked date starts a new block of dayIndex*7 days from that
                        // date, subject to the same startDate limit.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(((m.c.a.m_2) totalCheckedList.get(0)).r());
                        Date startDate = this.fragment.getViewModel().startDate;
                        i.q.b.g_2.c(startDate);
                        if (startDate.after(calendar.getTime())) {
                            ToastUtils.show("日期超出许可范围");
                        } else {
                            this.fragment.pendingItems.clear();
                            c.x.a dateBinding = this.fragment.binding;
                            i.q.b.g_2.c(dateBinding);
                            ((FragmentPlanConfirmBinding) dateBinding).tvStartDate.setText(this.fragment.getMonthDayFormat().format(calendar.getTime()));
                            Iterator dayIterator = new i.s.c_2(1, this.fragment.getViewModel().dayIndex * 7).iterator();
                            while (((i.s.b_2) dayIterator).hasNext()) {
                                ((i.l.k_2) dayIterator).a();
                                List<String> items = this.fragment.pendingItems;
                                String formatted = this.fragment.getIsoDateFormat().format(calendar.getTime());
                                i.q.b.g_2.d(formatted, "format2yyyy_MM_dd.format(calendar.time)");
                                items.add(formatted);
                                calendar.add(5, 1);
                            }
                        }
                    }
                }
                LogUtil.d(i.q.b.g_2.j("---dates====", i.l.e_2.j(this.fragment.pendingItems, null, null, null, 0, null, null, 63)));
                c.x.a checkedBinding = this.fragment.binding;
                i.q.b.g_2.c(checkedBinding);
                ((FragmentPlanConfirmBinding) checkedBinding).calendarView.setCheckedDates(this.fragment.pendingItems);
                c.x.a refreshBinding = this.fragment.binding;
                i.q.b.g_2.c(refreshBinding);
                ((FragmentPlanConfirmBinding) refreshBinding).calendarView.G();
                this.fragment.getViewModel().setDays(i.l.e_2.g(this.fragment.pendingItems));
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the ParseException from parse, escape without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public CalendarSelectionListener(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
