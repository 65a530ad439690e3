package app.ui.guide.user;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.Observer;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.user.WeightFragment;

import app.databinding.RulerBinding2;
import app.ui.base.BaseFragment;
import app.util3.ToastUtils;
import androidx.viewbinding.ViewBinding;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the weight save result: on success it navigates to analysis, on failure it toasts the
 * error.
 */
public final class WeightObserver implements Observer {
    public final WeightFragment fragment;

    @Override
    public final void onChanged(Object t) {
        BaseFragment baseFragment = this.fragment;
        Result result = (Result) t;
        int i = WeightFragment.DEFAULT_INDEX;
        Intrinsics.e(baseFragment, "this$0");
        ViewBinding b = baseFragment.binding;
        // This throws if the view binding was cleared, for example if the result arrives after the
        // view is destroyed.
        Intrinsics.c(b);
        ((RulerBinding2) b).button.setClickable(true);
        Intrinsics.d(result, "it");
        Object obj = result.value;
        if (!(obj instanceof Result.Failure)) {
            Intrinsics.f(baseFragment, "$this$findNavController");
            NavController navController = NavHostFragment.a(baseFragment);
            Intrinsics.b(navController, "NavHostFragment.findNavController(this)");
            navController.d(R.id.action_weight_to_guid_analysis, null);
            return;
        }
        Throwable error = Result.exceptionOrNull(obj);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }

    public WeightObserver(WeightFragment weightFragment) {
        this.fragment = weightFragment;
    }
}
