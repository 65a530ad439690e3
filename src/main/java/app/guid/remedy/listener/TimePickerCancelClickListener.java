/*
 * Click handler for the cancel button of the time dialog, attached by TimeSelectLayoutListener. It
 * calls a() on the schedule option picker and does not itself change daytimeStart or daytimeEnd.
 */
package app.guid.remedy.listener;

import android.view.View;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerCancelClickListener implements View.OnClickListener {

    public final RemedyPlanFragment fragment;

    public TimePickerCancelClickListener(RemedyPlanFragment remedyPlanFragment) {
        fragment = remedyPlanFragment;
    }

    @Override
    public final void onClick(View view) {
        RemedyPlanFragment this0 = fragment;
        Intrinsics.checkNotNullParameter(this0, "");
        this0.getScheduleOptionPicker().a();
    }
}
