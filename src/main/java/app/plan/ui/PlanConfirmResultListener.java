package app.plan.ui;

import android.os.Bundle;

import com.belveza.box.ui.plan.PlanConfirmFragment;

import app.databinding.FragmentPlanConfirmBinding;
import app.util3.LogUtil;
import java.util.Objects;

/**
 * Receives the fragment result that carries the chosen tea.
 */
public final class PlanConfirmResultListener implements c.l.b.d0 {
    public final PlanConfirmFragment fragment;

    public PlanConfirmResultListener(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void a(String str, Bundle bundle) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        int defaultPosition = PlanConfirmFragment.defaultPosition;
        i.q.b.g_2.e(planConfirmFragment, "this$0");
        i.q.b.g_2.e(str, "requestKey");
        i.q.b.g_2.e(bundle, "bundle");
        LogUtil.d("requestKey:" + str + "====bundle:" + bundle);
        String string = bundle.getString("teaCode");
        // Without a tea code the result is ignored, and the view model and label keep their old
        // values.
        if (string == null) {
            return;
        }
        PlanAddViewModel viewModel = planConfirmFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        i.q.b.g_2.e(string, "<set-?>");
        // The tea code goes into title and the tea name into remark, and the label shows the name.
        viewModel.title = string;
        PlanAddViewModel viewModel2 = planConfirmFragment.getViewModel();
        String string2 = bundle.getString("teaName");
        if (string2 == null) {
            // A missing name becomes empty text, so the label is cleared and not left with the old
            // tea.
            string2 = "";
        }
        Objects.requireNonNull(viewModel2);
        i.q.b.g_2.e(string2, "<set-?>");
        viewModel2.remark = string2;
        c.x.a vb = planConfirmFragment.binding;
        i.q.b.g_2.c(vb);
        ((FragmentPlanConfirmBinding) vb).tvTeaName.setText(planConfirmFragment.getViewModel().remark);
    }
}
