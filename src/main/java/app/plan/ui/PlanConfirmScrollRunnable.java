/*
 * Runnable that scrolls the plan-confirm calendar view to a stored year and month.
 * PlanDateSelectListener2 posts it onto that calendar view after it marks the checked dates.
 */
package app.plan.ui;

import com.belveza.box.ui.plan.PlanConfirmFragment;

import app.databinding.FragmentPlanConfirmBinding;
import app.ui.base.BaseFragment;

public final class PlanConfirmScrollRunnable implements Runnable {
    public final PlanConfirmFragment fragment;
    public final int year;
    public final int month;

    public PlanConfirmScrollRunnable(PlanConfirmFragment planConfirmFragment, int year, int month) {
        this.fragment = planConfirmFragment;
        this.year = year;
        this.month = month;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.fragment;
        int year = this.year;
        // The month is one-based, because the poster adds one to Calendar.MONTH before passing it.
        int month = this.month;
        ((FragmentPlanConfirmBinding) baseFragment.binding).calendarView.scrollToMonth(year, month);
    }
}
