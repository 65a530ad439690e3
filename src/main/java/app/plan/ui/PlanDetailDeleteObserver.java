package app.plan.ui;

import com.belveza.box.ui.plan.PlanDetailFragment;

import app.ui.base.BaseFragment;
import app.util3.ToastUtils;
import androidx.lifecycle.Observer;

/**
 * On a successful delete shows a toast and closes the screen; on failure only shows the error
 * message.
 */
public final class PlanDetailDeleteObserver implements v {
    public final PlanDetailFragment fragment;

    public PlanDetailDeleteObserver(PlanDetailFragment planDetailFragment) {
        this.fragment = planDetailFragment;
    }

    @Override
    public final void a(Object obj) {
        BaseFragment baseFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int defaultType = PlanDetailFragment.DEFAULT_TYPE;
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            ToastUtils.show("删除成功");
            baseFragment.finishScreen();
        } else {
            Throwable error = i.e_2.a(value);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
