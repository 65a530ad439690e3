/*
 * Applies a picker selection on the confirm screen, branching on the fragment's pickerType. For
 * type 0, the first option picks a week count: pendingItems is rebuilt as that many weeks of
 * consecutive ISO dates from the old first pending date, then pushed to the calendar view and the
 * view model. For type 1, the chosen entry of the view model's days becomes the shown time. Any
 * other type does nothing.
 */
package app.plan.ui;

import kotlin.ranges.IntRange;
import java.util.ArrayList;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.belveza.box.ui.plan.PlanConfirmFragment;

import app.util3.LogUtil;
import app.databinding.FragmentPlanConfirmBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PlanDateSelectListener implements e.b.a.e.d_2 {
    public final PlanConfirmFragment fragment;

    public PlanDateSelectListener(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void a(int option1, int option2, int option3, View view) {
        try {
            PlanConfirmFragment planConfirmFragment = this.fragment;
            Intrinsics.checkNotNullParameter(planConfirmFragment, "this$0");
            int pickerType = planConfirmFragment.pickerType;
            if (pickerType == 0) {
                // option1 is zero-based, so option1 0 gives dayIndex 1, which means seven dates.
                int currentDayIndex = planConfirmFragment.getViewModel().dayIndex;
                int newDayIndex = option1 + 1;
                // Picking the current week count changes nothing.
                if (currentDayIndex == newDayIndex) {
                    return;
                }
                // The first pending date is the start of the rebuild. With no pending dates, the
                // pick is dropped before any state, including the week label, changes.
                if (planConfirmFragment.pendingItems.isEmpty()) {
                    return;
                }
                ViewBinding vb = planConfirmFragment.binding;
                Intrinsics.checkNotNull(vb);
                ((FragmentPlanConfirmBinding) vb).tvWeek.setText((CharSequence) ((List) planConfirmFragment.getWeekOptions()).get(option1));
                planConfirmFragment.getViewModel().dayIndex = newDayIndex;
                ViewBinding vb2 = planConfirmFragment.binding;
                Intrinsics.checkNotNull(vb2);
                ((FragmentPlanConfirmBinding) vb2).calendarView.I(planConfirmFragment.getViewModel().dayIndex * 7, 1);
                // If the start date does not parse, the ParseException leaves the method after
                // tvWeek, dayIndex and the calendar call above have already changed, and
                // pendingItems is not cleared.
                Date dateParse = planConfirmFragment.getIsoDateFormat().parse(planConfirmFragment.pendingItems.get(0));
                planConfirmFragment.pendingItems.clear();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateParse);
                ViewBinding vb3 = planConfirmFragment.binding;
                Intrinsics.checkNotNull(vb3);
                ((FragmentPlanConfirmBinding) vb3).tvStartDate.setText(planConfirmFragment.getMonthDayFormat().format(calendar.getTime()));
                // IntRange is inclusive, so the loop runs dayIndex * 7 times. For example, option1
                // 1 gives dayIndex 2 and fourteen dates D, D+1 … D+13, where D is the old first
                // pending date.
                Iterator it = new IntRange(1, planConfirmFragment.getViewModel().dayIndex * 7).iterator();
                while (it.hasNext()) {
                    it.next();
                    List<String> dates = planConfirmFragment.pendingItems;
                    String date = planConfirmFragment.getIsoDateFormat().format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(date, "format2yyyy_MM_dd.format(calendar.time)");
                    dates.add(date);
                    // Field 5 is Calendar.DATE, so each step moves one day ahead and rolls over
                    // month and year ends.
                    calendar.add(5, 1);
                }
                LogUtil.d(Intrinsics.stringPlus("---dates====", String.join(", ", planConfirmFragment.pendingItems)));
                ViewBinding vb4 = planConfirmFragment.binding;
                Intrinsics.checkNotNull(vb4);
                ((FragmentPlanConfirmBinding) vb4).calendarView.setCheckedDates(planConfirmFragment.pendingItems);
                ViewBinding vb5 = planConfirmFragment.binding;
                Intrinsics.checkNotNull(vb5);
                ((FragmentPlanConfirmBinding) vb5).calendarView.G();
                // A new ArrayList copy is handed over, so a later clear() of pendingItems cannot
                // empty the list given here.
                planConfirmFragment.getViewModel().setHour(new ArrayList<>(planConfirmFragment.pendingItems));
            } else if (pickerType == 1) {
                PlanAddViewModel viewModel = planConfirmFragment.getViewModel();
                // option1 indexes the days list directly, and an index outside it throws from
                // get().
                String str = planConfirmFragment.getViewModel().days.get(option1);
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                viewModel.time = str;
                ViewBinding vb = planConfirmFragment.binding;
                Intrinsics.checkNotNull(vb);
                ((FragmentPlanConfirmBinding) vb).tvTime.setText(planConfirmFragment.getViewModel().time);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as a ParseException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
