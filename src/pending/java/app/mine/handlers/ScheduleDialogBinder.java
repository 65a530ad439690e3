/*
 * Given a view, finds its btn_cancel and btn_confirm buttons and attaches new ScheduleCancelClick
 * and ScheduleConfirmClick listeners bound to the same fragment. The view must contain both ids,
 * or the setOnClickListener call on the missing button throws.
 */
package app.mine.handlers;

import android.view.View;
import android.widget.Button;

import com.belveza.box.R;
import com.belveza.box.ui.mine.ScheduleFragment;

public final class ScheduleDialogBinder implements e.b.a.e.a {
    public final ScheduleFragment fragment;

    @Override
    public final void a(View view) {
        ScheduleFragment scheduleFragment = this.fragment;
        ((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new ScheduleCancelClick(scheduleFragment));
        ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(new ScheduleConfirmClick(scheduleFragment));
    }

    public ScheduleDialogBinder(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }
}
