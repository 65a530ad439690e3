/*
 * Loads a grouped tea list into the plan info screen. A failed result only toasts its message.
 * Otherwise each Tea.Alphabet group's teas are flattened in order into the view model's teas, and
 * their names fill periodList in the same order. The period adapter is then refreshed and given a
 * selection, and the tea recycler is scrolled to that same index.
 */
package app.plan.ui;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.bean.Tea;
import com.belveza.box.ui.plan.PlanInfoFragment;

import app.util3.ToastUtils;
import app.databinding.FragmentPlanInfoBinding;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PlanTeaListObserver implements Observer {
    public final PlanInfoFragment fragment;

    public PlanTeaListObserver(PlanInfoFragment planInfoFragment) {
        this.fragment = planInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Tea.Alphabet> list;
        PlanInfoFragment planInfoFragment = this.fragment;
        Result result = (Result) obj;
        Integer num = PlanInfoFragment.selectedIndex;
        Intrinsics.checkNotNullParameter(planInfoFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        // Every failure path returns before anything is cleared, so the old lists stay on screen.
        if (ResultReader.exceptionOf(result) != null) {
            Throwable throwable = ResultReader.exceptionOf(result);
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
        // Both lists are cleared before the value is checked, so a null success value leaves them
        // empty.
        planInfoFragment.getPlanViewModel().teas.clear();
        planInfoFragment.periodList.clear();
        Object data = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) != null) {
            list = null;
        } else {
            list = (List) data;
        }
        // Flattening keeps group order. For example, groups of 3 and 2 teas give 5 teas at indices
        // 0 to 4.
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
            // throwIndexOverflow throws once index wraps past Integer.MAX_VALUE, so the throw null
            // after it never runs.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Tea tea = (Tea) next;
            if (Intrinsics.areEqual(null, tea.getTea())) {
                selected = index;
            }
            planInfoFragment.periodList.add(tea.getTea());
            index = nextIndex;
        }
        planInfoFragment.getPeriodAdapter().notifyDataSetChanged();
        planInfoFragment.getPeriodAdapter().select(selected);
        // The tea recycler scrolls to the same index the period adapter selected, which is 0 when
        // no tea has a null name.
        ViewBinding vb = planInfoFragment.getBinding();
        Intrinsics.checkNotNull(vb);
        ((FragmentPlanInfoBinding) vb).recyclerViewTea.scrollToPosition(selected);
    }
}
