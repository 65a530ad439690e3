/*
 * Observes the plan item detail for a date, rebuilds the view model's tasks and taskDetails lists
 * from it, and then redraws the task adapter. When the response has no task details, one
 * placeholder detail with an empty first field is added. The detail list therefore is never empty
 * after a non-null response.
 */
package app.plan.ui;

import app.util3.ResultReader;
import kotlin.Result;

import com.belveza.box.bean.Scheme;
import com.belveza.box.http.response.GetPlanItemDetailByDateResponse;
import com.belveza.box.ui.plan.PlanItemDetailFragment;

import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

public final class PlanItemDetailObserver implements Observer {
    public final PlanItemDetailFragment fragment;

    public PlanItemDetailObserver(PlanItemDetailFragment planItemDetailFragment) {
        this.fragment = planItemDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanItemDetailFragment planItemDetailFragment = this.fragment;
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        if (!(value instanceof Result.Failure)) {
            // Both lists are cleared before the null check, so a successful null result empties
            // them and the adapter still redraws.
            planItemDetailFragment.getViewModel().tasks.clear();
            planItemDetailFragment.getViewModel().taskDetails.clear();
            // The raw value is read again here; it is the same successful value checked above.
            Object data = ResultReader.rawValue(result);
            GetPlanItemDetailByDateResponse.TaskDescList list = (GetPlanItemDetailByDateResponse.TaskDescList) (data instanceof Result.Failure
                    ? null : data);
            if (list != null) {
                planItemDetailFragment.getViewModel().tasks.addAll(list.getTaskDescList());
                if (list.getTaskDetailList().isEmpty()) {
                    planItemDetailFragment.getViewModel().taskDetails.add(new Scheme.Task.Detail("", "您还没有使用无忧泡饮"));
                } else {
                    planItemDetailFragment.getViewModel().taskDetails.addAll(list.getTaskDetailList());
                }
            }
            planItemDetailFragment.getTaskAdapter().notifyDataSetChanged();
        } else {
            // A failure keeps the old lists and does not redraw the adapter.
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
