/*
 * Applies a loaded plan to the plan info screen. A failed result only shows its message as a
 * toast, and an empty result is ignored. Otherwise the plan is stored in PlanHolder, and its
 * image, name, period, description and caution fill the binding's views. Its recommended teas
 * replace both the view model's teas and the fragment's periodList, and then the period and tea
 * adapters are moved to their selections.
 */
package app.plan.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.belveza.box.bean.Scheme;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.plan.PlanInfoFragment;

import app.databinding.FragmentPlanInfoBinding;
import app.util3.ImageLoader;
import app.util3.PlanHolder;
import app.util3.ToastUtils;
import app.plan.adapter.ReselectAdapter;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PlanInfoObserver implements Observer {
    public final PlanInfoFragment fragment;

    public PlanInfoObserver(PlanInfoFragment planInfoFragment) {
        this.fragment = planInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanInfoFragment planInfoFragment = this.fragment;
        Result result = (Result) obj;
        Integer num = PlanInfoFragment.selectedIndex;
        Intrinsics.checkNotNullParameter(planInfoFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        // The value is read before the failure check but is used only once exceptionOf returns
        // null.
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) != null) {
            Throwable throwable = ResultReader.exceptionOf(result);
            if (throwable != null) {
                String message = throwable.getMessage();
                // A failure without a message is dropped with no toast.
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
            return;
        }
        Scheme.PlanInfo planInfo = (Scheme.PlanInfo) value;
        // A successful but empty result leaves the screen unchanged.
        if (planInfo == null) {
            return;
        }
        // The plan is stored before any view is touched, so the holder is updated even if a later
        // binding check fails.
        PlanHolder.INSTANCE.setPlanInfo(planInfo);
        ViewBinding vb = planInfoFragment.getBinding();
        Intrinsics.checkNotNull(vb);
        View view = ((FragmentPlanInfoBinding) vb).viewBg;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewBg");
        Context context = planInfoFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The image is loaded onto viewBg, with the 10dp dimension resource converted to whole
        // pixels by getDimensionPixelOffset.
        ImageLoader.INSTANCE.loadImageIntoView(view, context, planInfo.getImgUrl(), 0, planInfoFragment.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
        ViewBinding vb2 = planInfoFragment.getBinding();
        Intrinsics.checkNotNull(vb2);
        ((FragmentPlanInfoBinding) vb2).titleBar.titleText.setText(planInfo.getPlanName());
        ViewBinding vb3 = planInfoFragment.getBinding();
        Intrinsics.checkNotNull(vb3);
        ((FragmentPlanInfoBinding) vb3).tvPlanName.setText(planInfo.getPlanName());
        ViewBinding vb4 = planInfoFragment.getBinding();
        Intrinsics.checkNotNull(vb4);
        ((FragmentPlanInfoBinding) vb4).tvPlanPeriod.setText("共" + planInfo.getRecommendWeek() + "周 每周" + planInfo.getRecommendDays() + (char) 22825);
        ViewBinding vb5 = planInfoFragment.getBinding();
        Intrinsics.checkNotNull(vb5);
        ((FragmentPlanInfoBinding) vb5).tvDescription.setText(Intrinsics.stringPlus("计划说明：", planInfo.getDescription()));
        ViewBinding vb6 = planInfoFragment.getBinding();
        Intrinsics.checkNotNull(vb6);
        ((FragmentPlanInfoBinding) vb6).tvCaution.setText(Intrinsics.stringPlus("注意事项：", planInfo.getCaution()));
        // teas and periodList are cleared together and refilled in the same order, so
        // periodList[i] is always the name of teas[i].
        planInfoFragment.getPlanViewModel().teas.clear();
        planInfoFragment.periodList.clear();
        planInfoFragment.getPlanViewModel().teas.addAll(planInfo.getRecommendTeas());
        Iterator<Tea> it = planInfoFragment.getPlanViewModel().teas.iterator();
        // Remembers the last tea whose name matches the (null) selection
        int selected = 0;
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // index turns negative only after int overflow, which throwIndexOverflow reports by
            // throwing, so the throw null after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Tea tea = (Tea) next;
            if (Intrinsics.areEqual(null, tea.getTea())) {
                selected = index;
            }
            // periodList is cleared above, so a repeated delivery replaces the old names.
            planInfoFragment.periodList.add(tea.getTea());
            index = nextIndex;
        }
        // The adapter is refreshed before select(selected) runs. With an empty tea list, selected
        // stays 0.
        planInfoFragment.getPeriodAdapter().notifyDataSetChanged();
        planInfoFragment.getPeriodAdapter().select(selected);
        // getRecommendWeek() counts from one, while the adapter position and the scroll position
        // count from zero. For example, a recommended week of 4 selects and scrolls to position 3.
        planInfoFragment.getTeaAdapter().select(planInfo.getRecommendWeek() - 1);
        ViewBinding vb7 = planInfoFragment.getBinding();
        Intrinsics.checkNotNull(vb7);
        ((FragmentPlanInfoBinding) vb7).recyclerViewPeriod.scrollToPosition(planInfo.getRecommendWeek() - 1);
    }
}
