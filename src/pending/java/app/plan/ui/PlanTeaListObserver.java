package app.plan.ui;

import com.belveza.box.bean.Tea;
import com.belveza.box.ui.plan.PlanInfoFragment;

import app.util3.ToastUtils;
import app.databinding.FragmentPlanInfoBinding;

import java.util.Iterator;
import java.util.List;

/**
 * Observer for the tea category list; it flattens every alphabet group into one tea list and
 * selects one entry.
 */
public final class PlanTeaListObserver implements c.n.v {
    public final PlanInfoFragment fragment;

    public PlanTeaListObserver(PlanInfoFragment planInfoFragment) {
        this.fragment = planInfoFragment;
    }

    @Override
    public final void a(Object obj) {
        List<Tea.Alphabet> list;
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
                    return;
                }
                return;
            }
            return;
        }
        // Both lists are cleared together, so positions in periodList match positions in teas.
        planInfoFragment.getPlanViewModel().teas.clear();
        planInfoFragment.periodList.clear();
        // This second check repeats the one above, so list is always the success value at this
        // point.
        Object data = result.a_4;
        if (data instanceof i.e_2.a) {
            list = null;
        } else {
            list = (List) data;
        }
        if (list != null) {
            Iterator<Tea.Alphabet> it = list.iterator();
            while (it.hasNext()) {
                planInfoFragment.getPlanViewModel().teas.addAll(it.next().getTeaList());
            }
        }
        Iterator<Tea> it2 = planInfoFragment.getPlanViewModel().teas.iterator();
        // Remembers the last tea whose name matches the (null) selection
        int selected = 0;
        int index = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int nextIndex = index + 1;
            if (index < 0) {
                i.l.e_2.s();
                throw null;
            }
            Tea tea = (Tea) next;
            if (i.q.b.g_2.a(null, tea.getTea())) {
                selected = index;
            }
            planInfoFragment.periodList.add(tea.getTea());
            index = nextIndex;
        }
        planInfoFragment.getPeriodAdapter().notifyDataSetChanged();
        planInfoFragment.getPeriodAdapter().select(selected);
        c.x.a vb = planInfoFragment.binding;
        i.q.b.g_2.c(vb);
        ((FragmentPlanInfoBinding) vb).rvTea.scrollToPosition(selected);
    }
}
