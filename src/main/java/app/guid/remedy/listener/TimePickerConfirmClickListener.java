/*
 * Click handler for the confirm button of the time dialog, attached by TimeSelectLayoutListener.
 */
package app.guid.remedy.listener;

import android.view.View;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerConfirmClickListener implements View.OnClickListener {

    public final RemedyPlanFragment fragment;

    public TimePickerConfirmClickListener(RemedyPlanFragment remedyPlanFragment) {
        this.fragment = remedyPlanFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemedyPlanFragment remedyPlanFragment = this.fragment;
        Intrinsics.checkNotNullParameter(remedyPlanFragment, "");
        // Only l() is called here; the picker's a() call for this dialog comes at the end of
        // TimeRangeSelectListener, after its gap check passes.
        remedyPlanFragment.getScheduleOptionPicker().l();
    }
}
