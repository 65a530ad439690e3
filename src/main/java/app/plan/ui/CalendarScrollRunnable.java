/*
 * Deferred task that calls the plan confirm calendar view's F with the stored year and month.
 * ScheduleConfirmObserver posts it to that calendar view when the schedule's start month differs
 * from the current month.
 */
package app.plan.ui;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.FragmentPlanConfirmBinding;
import app.ui.base.BaseFragment;
import com.belveza.box.ui.plan.PlanConfirmFragment;

public final class CalendarScrollRunnable implements Runnable {
    public final PlanConfirmFragment fragment;
    public final int year;
    public final int month;

    public CalendarScrollRunnable(PlanConfirmFragment planConfirmFragment, int year, int month) {
        this.fragment = planConfirmFragment;
        this.year = year;
        this.month = month;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseFragment baseFragment = this.fragment;
        int year = this.year;
        int month = this.month;
        int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ViewBinding viewBinding = baseFragment.binding;
        // Throws if the fragment's view binding is already null when the posted task finally runs,
        // for example after the view was torn down.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentPlanConfirmBinding) viewBinding).calendarView.F(year, month);
    }
}
