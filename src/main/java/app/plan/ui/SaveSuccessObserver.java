/*
 * Reacts to the result of saving a plan. On success it shows the saved toast and navigates from
 * the confirm screen to the add-success destination without arguments. On failure it shows the
 * exception message, if there is one.
 */
package app.plan.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import app.util3.ResultReader;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.R;
import com.belveza.box.ui.plan.PlanConfirmFragment;
import app.util3.ToastUtils;
public final class SaveSuccessObserver implements Observer<Result<?>> {
    public final PlanConfirmFragment fragment;

    public SaveSuccessObserver(PlanConfirmFragment planConfirmFragment) {
        this.fragment = planConfirmFragment;
    }

    @Override
    public final void onChanged(Result<?> obj) {
        PlanConfirmFragment planConfirmFragment = this.fragment;
        Object result = obj;
        int initialIndex = PlanConfirmFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(planConfirmFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.rawValue(result);
        // Only a Result.Failure raw value counts as failure; any other value, including null, is
        // treated as success.
        if (!(value instanceof Result.Failure)) {
            ToastUtils.show("保存成功");
            Intrinsics.checkNotNullParameter(planConfirmFragment, "$this$findNavController");
            // findNavController throws IllegalStateException if the fragment has no NavController,
            // so this observer must only fire while the fragment is hosted by navigation.
            NavController controller = NavHostFragment.findNavController(planConfirmFragment);
            Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
            controller.navigate(R.id.action_plan_confirm_to_add_success, null);
            return;
        }
        // If the failure carries no message, no toast is shown.
        Throwable error = ResultReader.exceptionOf(result);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
