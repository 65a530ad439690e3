/*
 * ScheduleDialogBinder attaches this listener to btn_confirm. It calls l and then a on the
 * fragment's option picker; ScheduleCancelClick calls only a, so the l call is what sets a confirm
 * apart from a cancel.
 */
package app.mine.handlers;

import android.view.View;

import com.belveza.box.ui.mine.ScheduleFragment;

public final class ScheduleConfirmClick implements View.OnClickListener {
    public final ScheduleFragment fragment;

    @Override
    public final void onClick(View view) {
        ScheduleFragment scheduleFragment = this.fragment;
        int defaultType = ScheduleFragment.defaultType;
        scheduleFragment.getOptionPicker().l();
        scheduleFragment.getOptionPicker().a();
    }

    public ScheduleConfirmClick(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }
}
