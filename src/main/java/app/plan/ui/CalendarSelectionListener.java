/*
 * Handles calendar selection callbacks on the plan confirm screen by rebuilding the fragment's
 * pendingItems, a list of formatted date strings covering dayIndex * 7 consecutive days. There are
 * two restart cases: a single tapped date, or a selection exactly as large as the current list.
 * Either one restarts the run from the first checked date, provided it is not before the view
 * model's startDate. A different multi-date selection removes those dates and extends from the
 * first one left. After every click the list is pushed to the calendar view, G is called on it,
 * and a copy is stored in the view model through setDays.
 */
package app.plan.ui;

import android.text.TextUtils;
import org.joda.time.LocalDate;
import kotlin.ranges.IntRange;
import java.util.ArrayList;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.FragmentPlanConfirmBinding;
import app.util3.LogUtil;
import app.util3.ToastUtils;
import com.belveza.box.ui.plan.PlanConfirmFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class CalendarSelectionListener implements e.h.i.b_2 {
    public final PlanConfirmFragment fragment;

    @Override
    public final void a(e.h.d.c_2 calendarView, int year, int month, List currPagerCheckedList, List totalCheckedList, e.h.g.d_2 selectType) {
        try {
            int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Only CLICK selections are handled. Any other select type leaves pendingItems, the
            // calendar and the view model untouched.
            if (selectType == e.h.g.d_2.CLICK) {
                Intrinsics.checkNotNullExpressionValue(totalCheckedList, "totalCheckedList");
                LogUtil.d(Intrinsics.stringPlus("---totalCheckedList====", TextUtils.join(", ", totalCheckedList)));
                LogUtil.d(Intrinsics.stringPlus("---dates====", TextUtils.join(", ", this.fragment.pendingItems)));
                int size = totalCheckedList.size();
                // With no checked dates none of the branches below run, but the unchanged list is
                // still pushed to the calendar and the view model afterwards.
                if (size != 0) {
                    if (size != 1) {
                        // A selection exactly as large as the current list is treated like a
                        // single tap, with its first checked date as the new start.
                        if (size == this.fragment.pendingItems.size()) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(((LocalDate) totalCheckedList.get(0)).toDate());
                            Date startDate = this.fragment.getViewModel().startDate;
                            Intrinsics.checkNotNull(startDate);
                            // Date.after is strict, so a pick equal to startDate is accepted. A
                            // pick before it only shows the out-of-range toast and keeps the old
                            // list and label.
                            if (startDate.after(calendar.getTime())) {
                                ToastUtils.show("日期超出许可范围");
                            } else {
                                this.fragment.pendingItems.clear();
                                ViewBinding dateBinding = this.fragment.binding;
                                Intrinsics.checkNotNull(dateBinding);
                                ((FragmentPlanConfirmBinding) dateBinding).tvStartDate.setText(this.fragment.getMonthDayFormat().format(calendar.getTime()));
                                // The closed range 1..dayIndex*7 yields one date per pass,
                                // starting with the picked day itself. For example, dayIndex 2
                                // gives 14 dates, from the picked day through 13 days later, while
                                // dayIndex 0 gives an empty range and leaves the list empty.
                                Iterator dayIterator = new IntRange(1, this.fragment.getViewModel().dayIndex * 7).iterator();
                                while (dayIterator.hasNext()) {
                                    dayIterator.next();
                                    List<String> items = this.fragment.pendingItems;
                                    String formatted = this.fragment.getIsoDateFormat().format(calendar.getTime());
                                    Intrinsics.checkNotNullExpressionValue(formatted, "format2yyyy_MM_dd.format(calendar.time)");
                                    items.add(formatted);
                                    // Field 5 is Calendar.DATE, so each step advances one day and
                                    // rolls over month and year ends.
                                    calendar.add(5, 1);
                                }
                            }
                        } else {
                            // Removal is by formatted string, so a checked date that is not in the
                            // list is simply skipped.
                            Iterator checkedIterator = totalCheckedList.iterator();
                            while (checkedIterator.hasNext()) {
                                this.fragment.pendingItems.remove(this.fragment.getIsoDateFormat().format(((LocalDate) checkedIterator.next()).toDate()));
                            }
                            // If every date was removed, the list stays empty and the start label
                            // keeps its previous text.
                            if (!this.fragment.pendingItems.isEmpty()) {
                                String firstDate = this.fragment.pendingItems.get(0);
                                // parse can throw a checked ParseException, which leaves the
                                // method through the catch at its end.
                                Date parse = this.fragment.getIsoDateFormat().parse(firstDate);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(parse);
                                ViewBinding dateBinding = this.fragment.binding;
                                Intrinsics.checkNotNull(dateBinding);
                                ((FragmentPlanConfirmBinding) dateBinding).tvStartDate.setText(this.fragment.getMonthDayFormat().format(calendar.getTime()));
                                // The range starts at 2 and the day is advanced before each
                                // append, so the first remaining date is not added twice. In total
                                // dayIndex*7 - 1 later days are appended after the entries still
                                // in the list, which is 6 more dates when dayIndex is 1.
                                Iterator dayIterator = new IntRange(2, this.fragment.getViewModel().dayIndex * 7).iterator();
                                while (dayIterator.hasNext()) {
                                    dayIterator.next();
                                    calendar.add(5, 1);
                                    List<String> items = this.fragment.pendingItems;
                                    String formatted = this.fragment.getIsoDateFormat().format(calendar.getTime());
                                    Intrinsics.checkNotNullExpressionValue(formatted, "format2yyyy_MM_dd.format(calendar.time)");
                                    items.add(formatted);
                                }
                            }
                        }
                    } else {
                        // One checked date takes the same start-date check and restart as the
                        // full-size case above.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(((LocalDate) totalCheckedList.get(0)).toDate());
                        Date startDate = this.fragment.getViewModel().startDate;
                        Intrinsics.checkNotNull(startDate);
                        if (startDate.after(calendar.getTime())) {
                            ToastUtils.show("日期超出许可范围");
                        } else {
                            this.fragment.pendingItems.clear();
                            ViewBinding dateBinding = this.fragment.binding;
                            Intrinsics.checkNotNull(dateBinding);
                            ((FragmentPlanConfirmBinding) dateBinding).tvStartDate.setText(this.fragment.getMonthDayFormat().format(calendar.getTime()));
                            Iterator dayIterator = new IntRange(1, this.fragment.getViewModel().dayIndex * 7).iterator();
                            while (dayIterator.hasNext()) {
                                dayIterator.next();
                                List<String> items = this.fragment.pendingItems;
                                String formatted = this.fragment.getIsoDateFormat().format(calendar.getTime());
                                Intrinsics.checkNotNullExpressionValue(formatted, "format2yyyy_MM_dd.format(calendar.time)");
                                items.add(formatted);
                                calendar.add(5, 1);
                            }
                        }
                    }
                }
                LogUtil.d(Intrinsics.stringPlus("---dates====", String.join(", ", this.fragment.pendingItems)));
                ViewBinding checkedBinding = this.fragment.binding;
                Intrinsics.checkNotNull(checkedBinding);
                ((FragmentPlanConfirmBinding) checkedBinding).calendarView.setCheckedDates(this.fragment.pendingItems);
                ViewBinding refreshBinding = this.fragment.binding;
                Intrinsics.checkNotNull(refreshBinding);
                ((FragmentPlanConfirmBinding) refreshBinding).calendarView.G();
                // The view model receives a copy, so later edits to pendingItems do not alter the
                // list it holds.
                this.fragment.getViewModel().setDays(new ArrayList<>(this.fragment.pendingItems));
            }
        } catch (Throwable thrown) {
            // Any failure in the handler, including a null startDate or binding, reaches the
            // caller of this callback unchanged.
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
