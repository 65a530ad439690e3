package app.plan.ui;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.plan.PlanConfirmFragment;
import app.util3.ToastUtils;
/**
 * After a successful save, shows a toast and navigates to the add-success screen. Failures only
 * show their message.
 */
public final class SaveSuccessObserver implements c.n.v {
    public final PlanConfirmFragment fragment;

    public SaveSuccessObserver(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void a(Object obj) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
        i.q.b.g_2.e(planConfirmFragment, "this$0");
        i.q.b.g_2.d(result, "it");
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            ToastUtils.show("保存成功");
            i.q.b.g_2.f(planConfirmFragment, "$this$findNavController");
            NavController controller = NavHostFragment.a(planConfirmFragment);
            i.q.b.g_2.b(controller, "NavHostFragment.findNavController(this)");
            // The success navigation depends on this fragment being on the nav host's current
            // destination.
            controller.d(R.id.action_plan_confirm_to_add_success, null);
            return;
        }
        Throwable error = i.e_2.a(value);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
