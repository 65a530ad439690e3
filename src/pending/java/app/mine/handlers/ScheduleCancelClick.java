/*
 * ScheduleDialogBinder attaches this listener to btn_cancel. It only calls a on the fragment's
 * option picker; ScheduleConfirmClick makes the same call after first calling l.
 */
package app.mine.handlers;

import android.view.View;

import com.belveza.box.ui.mine.ScheduleFragment;

public final class ScheduleCancelClick implements View.OnClickListener {
    public final ScheduleFragment fragment;

    @Override
    public final void onClick(View view) {
        ScheduleFragment scheduleFragment = this.fragment;
        int defaultType = ScheduleFragment.defaultType;
        scheduleFragment.getOptionPicker().a();
    }

    public ScheduleCancelClick(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }
}
