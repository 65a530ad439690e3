/*
 * Observes a delete result for the plan-detail screen. On success it shows a success toast and
 * closes the screen through finishScreen. On failure it toasts the error message, if there is one.
 */
package app.plan.ui;

import app.util3.ResultReader;
import kotlin.Result;

import com.belveza.box.ui.plan.PlanDetailFragment;

import app.ui.base.BaseFragment;
import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

public final class PlanDetailDeleteObserver implements Observer {
    public final PlanDetailFragment fragment;

    public PlanDetailDeleteObserver(PlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.fragment;
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        if (!(value instanceof Result.Failure)) {
            ToastUtils.show("删除成功");
            baseFragment.finishScreen();
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            // A failure with no exception, or with an exception that has no message, shows nothing
            // and leaves the screen open.
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
