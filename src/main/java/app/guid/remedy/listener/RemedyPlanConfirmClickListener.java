/*
 * For the picker's confirm button, reports the current wheel positions and then closes the time
 * option picker.
 */
package app.guid.remedy.listener;

import android.view.View;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanDetailFragment;

public final class RemedyPlanConfirmClickListener implements View.OnClickListener {
    public final RemedyPlanDetailFragment fragment;

    public RemedyPlanConfirmClickListener(RemedyPlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        RemedyPlanDetailFragment this$0 = this.fragment;
        int i = RemedyPlanDetailFragment.INITIAL_INDEX;
        // returnData hands the selected options to the picker's select listener. It runs first so
        // that the selection is delivered before the picker is closed.
        this$0.getTimeOptionPicker().returnData();
        this$0.getTimeOptionPicker().dismiss();
    }
}
