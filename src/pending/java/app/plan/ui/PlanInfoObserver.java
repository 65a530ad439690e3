package app.plan.ui;

import android.content.Context;
import android.view.View;

import com.belveza.box.R;
import com.belveza.box.bean.Scheme;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.plan.PlanInfoFragment;

import app.databinding.FragmentPlanInfoBinding;
import app.util3.ImageLoader;
import app.util3.PlanHolder;
import app.util3.ToastUtils;
import app.plan.adapter.ReselectAdapter;

import java.util.Iterator;

/**
 * Observer for a plan info result; it stores the plan, fills the header views and loads the
 * recommended teas and the week selector.
 */
public final class PlanInfoObserver implements c.n.v {
    public final PlanInfoFragment fragment;

    public PlanInfoObserver(PlanInfoFragment planInfoFragment) {
        this.fragment = planInfoFragment;
    }

    @Override
    public final void a(Object obj) {
        PlanInfoFragment planInfoFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        Integer num = PlanInfoFragment.selectedIndex;
        i.q.b.g_2.e(planInfoFragment, "this$0");
        i.q.b.g_2.d(result, "it");
        Object value = result.a_4;
        if (value instanceof i.e_2.a) {
            Throwable throwable = i.e_2.a(value);
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
            return;
        }
        Scheme.PlanInfo planInfo = (Scheme.PlanInfo) value;
        if (planInfo == null) {
            return;
        }
        // Stored before any view is touched, so other screens see the plan even if a later step
        // throws.
        PlanHolder.planInfo = planInfo;
        c.x.a vb = planInfoFragment.binding;
        i.q.b.g_2.c(vb);
        View view = ((FragmentPlanInfoBinding) vb).viewBg;
        i.q.b.g_2.d(view, "binding.viewBg");
        Context context = planInfoFragment.requireContext();
        i.q.b.g_2.d(context, "requireContext()");
        ImageLoader.loadBackground(view, context, planInfo.getImgUrl(), 0, planInfoFragment.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 4);
        c.x.a vb2 = planInfoFragment.binding;
        i.q.b.g_2.c(vb2);
        ((FragmentPlanInfoBinding) vb2).titleBar.tvTitle.setText(planInfo.getPlanName());
        c.x.a vb3 = planInfoFragment.binding;
        i.q.b.g_2.c(vb3);
        ((FragmentPlanInfoBinding) vb3).tvPlanName.setText(planInfo.getPlanName());
        c.x.a vb4 = planInfoFragment.binding;
        i.q.b.g_2.c(vb4);
        ((FragmentPlanInfoBinding) vb4).tvPlanPeriod.setText("共" + planInfo.getRecommendWeek() + "周 每周" + planInfo.getRecommendDays() + (char) 22825);
        c.x.a vb5 = planInfoFragment.binding;
        i.q.b.g_2.c(vb5);
        ((FragmentPlanInfoBinding) vb5).tvDescription.setText(i.q.b.g_2.j("计划说明：", planInfo.getDescription()));
        c.x.a vb6 = planInfoFragment.binding;
        i.q.b.g_2.c(vb6);
        ((FragmentPlanInfoBinding) vb6).tvCaution.setText(i.q.b.g_2.j("注意事项：", planInfo.getCaution()));
        // Clearing first keeps teas from piling up when the result is delivered again.
        planInfoFragment.getPlanViewModel().teas.clear();
        planInfoFragment.getPlanViewModel().teas.addAll(planInfo.getRecommendTeas());
        Iterator<Tea> it = planInfoFragment.getPlanViewModel().teas.iterator();
        // Remembers the last tea whose name matches the (null) selection
        int selected = 0;
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // The index starts at 0 and only counts up, so this branch runs only after int
            // overflow.
            if (index < 0) {
                i.l.e_2.s();
                throw null;
            }
            Tea tea = (Tea) next;
            if (i.q.b.g_2.a(null, tea.getTea())) {
                selected = index;
            }
            // periodList is never cleared here, so a repeated delivery adds the names again after
            // the old ones.
            planInfoFragment.periodList.add(tea.getTea());
            index = nextIndex;
        }
        planInfoFragment.getPeriodAdapter().notifyDataSetChanged();
        planInfoFragment.getPeriodAdapter().select(selected);
        ((ReselectAdapter) planInfoFragment.reselectAdapter.getValue()).select(planInfo.getRecommendWeek() - 1);
        c.x.a vb7 = planInfoFragment.binding;
        i.q.b.g_2.c(vb7);
        ((FragmentPlanInfoBinding) vb7).rvWeek.scrollToPosition(planInfo.getRecommendWeek() - 1);
    }
}
