/*
 * Refreshes the add-tea list from a Result of alphabet groups. On success it clears the tea view
 * model's planInfo and refills it by appending each group's tea list in order, then refreshes the
 * adapter. It then scans planInfo for the tea whose code equals the fragment's teaCode and moves
 * the adapter's selection to that row. A failed Result only toasts its message, if any.
 */
package app.plan.ui;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import app.util3.ResultReader;
import app.plan.adapter.TeaAdapter;
import app.util3.ToastUtils;
import com.belveza.box.bean.Tea;
import com.belveza.box.ui.plan.PlanAddTeaFragment;

import java.util.List;

public final class TeaListObserver implements Observer<Result<?>> {
    public final PlanAddTeaFragment fragment;

    public TeaListObserver(PlanAddTeaFragment planAddTeaFragment) {
        this.fragment = planAddTeaFragment;
    }

    @Override
    public final void onChanged(Result<?> obj) {
        PlanAddTeaFragment planAddTeaFragment = this.fragment;
        Object result = obj;
        Intrinsics.checkNotNullParameter(planAddTeaFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.rawValue(result);
        if (!(value instanceof Result.Failure)) {
            List list = (List) (value instanceof Result.Failure ? null : value);
            // A null list on success returns, leaving planInfo and the adapter as they were.
            if (list != null) {
                planAddTeaFragment.getTeaViewModel().planInfo.clear();
                // The same result is read again, this time typed as Tea.Alphabet groups; groups
                // are flattened in list order.
                Object alphabetValue = ResultReader.rawValue(result);
                List<Tea.Alphabet> alphabets = (List) (alphabetValue instanceof Result.Failure ? null : alphabetValue);
                if (alphabets != null) {
                    for (Tea.Alphabet alphabet : alphabets) {
                        planAddTeaFragment.getTeaViewModel().planInfo.addAll(alphabet.getTeaList());
                    }
                }
                planAddTeaFragment.getTeaAdapter().notifyDataSetChanged();
                // The index is incremented manually because the loop runs over the list's items
                // without their positions.
                int index = 0;
                for (Object item : planAddTeaFragment.getTeaViewModel().planInfo) {
                    int nextIndex = index + 1;
                    // A negative index can only come from the counter overflowing past
                    // Integer.MAX_VALUE, and in that case throwIndexOverflow throws.
                    if (index >= 0) {
                        Tea tea = (Tea) item;
                        if (Intrinsics.areEqual(tea.getTeaCode(), planAddTeaFragment.teaCode)) {
                            TeaAdapter teaAdapter = planAddTeaFragment.getTeaAdapter();
                            int previousIndex = teaAdapter.selectedIndex;
                            // Both rows are redrawn only when the selection actually moves. Since
                            // the scan continues after a match, duplicate codes leave the last
                            // match selected; matches at 2 and 5 end with 5.
                            if (previousIndex != index) {
                                teaAdapter.selectedIndex = index;
                                teaAdapter.notifyItemChanged(previousIndex);
                                teaAdapter.notifyItemChanged(teaAdapter.selectedIndex);
                            }
                        }
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
            }
            return;
        }
        // Failure path: nothing is shown if the exception has no message.
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
