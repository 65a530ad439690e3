/*
 * Click handler that opens a screen chosen by the fragment's argument type. Type 1 opens
 * PhysiqueActivity with an empty REPORT_ID extra, type 2 opens AnalysisActivity, and any other
 * type does nothing.
 */
package app.plan.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belveza.box.ui.plan.PlanItemDetailFragment;
import com.belveza.box.ui.questionnaire.PhysiqueActivity;
import com.belveza.box.ui.water.AnalysisActivity;

public final class PlanDetailClickListener implements View.OnClickListener {
    public final PlanItemDetailFragment fragment;

    public PlanDetailClickListener(PlanItemDetailFragment planItemDetailFragment) {
        this.fragment = planItemDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        PlanItemDetailFragment planItemDetailFragment = this.fragment;
        int type = planItemDetailFragment.getArgs().type;
        if (type == 1) {
            Activity activity = planItemDetailFragment.getActivity();
            // A fragment with no activity attached drops the click instead of starting anything.
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(planItemDetailFragment.requireContext(), PhysiqueActivity.class);
            // The REPORT_ID extra is always present but set to an empty string.
            intent.putExtra("REPORT_ID", "");
            activity.startActivity(intent);
            return;
        }
        if (type != 2) {
            return;
        }
        // The same null-activity check applies to the type 2 path.
        Activity activity2 = planItemDetailFragment.getActivity();
        if (activity2 == null) {
            return;
        }
        activity2.startActivity(new Intent(planItemDetailFragment.requireContext(), AnalysisActivity.class));
    }
}
