/*
 * Receives a fragment result bundle that carries a tea selection and copies it into the confirm
 * screen. The bundle's teaCode becomes the view model's title, and its teaName becomes the remark,
 * which is then shown in tvTeaName.
 */
package app.plan.ui;

import androidx.fragment.app.FragmentResultListener;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.belveza.box.ui.plan.PlanConfirmFragment;

import app.databinding.FragmentPlanConfirmBinding;
import app.util3.LogUtil;
import java.util.Objects;

public final class PlanConfirmResultListener implements FragmentResultListener {
    public final PlanConfirmFragment fragment;

    public PlanConfirmResultListener(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        Intrinsics.checkNotNullParameter(planConfirmFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        LogUtil.d("requestKey:" + str + "====bundle:" + bundle);
        String string = bundle.getString("teaCode");
        // A bundle without teaCode is ignored entirely, so the title, the remark and the label
        // keep their earlier values.
        if (string == null) {
            return;
        }
        PlanAddViewModel viewModel = planConfirmFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        viewModel.title = string;
        PlanAddViewModel viewModel2 = planConfirmFragment.getViewModel();
        String string2 = bundle.getString("teaName");
        // A missing teaName still applies the code but sets an empty remark, so the label is
        // cleared.
        if (string2 == null) {
            string2 = "";
        }
        Objects.requireNonNull(viewModel2);
        Intrinsics.checkNotNullParameter(string2, "<set-?>");
        viewModel2.remark = string2;
        // The fragment's binding must exist when the result arrives. If it does not, checkNotNull
        // fails after the view model has already been updated.
        ViewBinding vb = planConfirmFragment.binding;
        Intrinsics.checkNotNull(vb);
        ((FragmentPlanConfirmBinding) vb).tvTeaName.setText(planConfirmFragment.getViewModel().remark);
    }
}
