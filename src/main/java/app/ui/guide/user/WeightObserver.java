/*
 * Handles the result of saving the weight. It first enables the button again, then navigates to
 * the analysis destination on success or shows the error message on failure. The fragment's
 * binding must still exist when the result arrives.
 */
package app.ui.guide.user;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.Observer;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.user.WeightFragment;

import app.databinding.RulerBinding2;
import app.ui.base.BaseFragment;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import androidx.viewbinding.ViewBinding;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class WeightObserver implements Observer {
    public final WeightFragment fragment;

    @Override
    public final void onChanged(Object t) {
        BaseFragment baseFragment = this.fragment;
        Result result = (Result) t;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ViewBinding b = baseFragment.binding;
        // Fails if the binding has been released, for example after the fragment's view is gone.
        Intrinsics.checkNotNull(b);
        ((RulerBinding2) b).button.setClickable(true);
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object obj = ResultReader.rawValue(result);
        if (!(obj instanceof Result.Failure)) {
            Intrinsics.checkParameterIsNotNull(baseFragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(baseFragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            // On success the flow moves on without showing anything to the user.
            navController.navigate(R.id.action_weight_to_guid_analysis, null);
            return;
        }
        Throwable error = ResultReader.exceptionOf(result);
        // A failure with no exception or no message only re-enables the button and shows nothing.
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
