/*
 * Closes the detail fragment's time option picker for its cancel button, without reporting the
 * selection.
 */
package app.guid.remedy.listener;

import android.view.View;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanDetailFragment;

public final class RemedyPlanCancelClickListener implements View.OnClickListener {
    public final RemedyPlanDetailFragment fragment;

    public RemedyPlanCancelClickListener(RemedyPlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        RemedyPlanDetailFragment this$0 = this.fragment;
        int i = RemedyPlanDetailFragment.INITIAL_INDEX;
        // No returnData call comes before dismiss, so the wheel positions never reach the picker's
        // select listener and the plan times stay as they were.
        this$0.getTimeOptionPicker().dismiss();
    }
}
