/*
 * Reacts to a Result delivered through LiveData on the analysis test screen. It first makes the
 * header button clickable again, then branches on whether the Result holds a failure. On success
 * with a non-empty list it navigates to the physique guide, on success with no records it shows a
 * toast, and on failure it toasts the exception message. The fragment's binding must still be set
 * when a value arrives.
 */
package app.ui.guid.analysis;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.analysis.AnalysisTestFragment;

import app.databinding.ButtonHeaderBinding;
import app.ui.base.BaseFragment;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class AnalysisTestObserver implements Observer {
    public final AnalysisTestFragment fragment;

    public AnalysisTestObserver(AnalysisTestFragment analysisTestFragment) {
        this.fragment = analysisTestFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        BaseFragment baseFragment = this.fragment;
        Result result2 = (Result) o;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // Intrinsics.checkNotNull throws NullPointerException if the binding is null, so values
        // must only reach this observer while the fragment's view exists; the button is re-enabled
        // before any branching so every outcome lets the user try again.
        ViewBinding viewBinding = baseFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ButtonHeaderBinding) viewBinding).button.setClickable(true);
        Intrinsics.checkNotNullExpressionValue(result2, "it");
        Object value = ResultReader.rawValue(result2);
        // A Result.Failure wrapper marks a failed request; any other value, null included, takes
        // the success branch.
        if (!(value instanceof Result.Failure)) {
            ViewBinding viewBinding2 = baseFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((ButtonHeaderBinding) viewBinding2).button.setAlpha(1.0f);
            Object value2 = ResultReader.rawValue(result2);
            // Failure is already excluded here, so collection is null only when the success value
            // itself is null, and a value that is not a List throws ClassCastException.
            Collection collection = (List) (value2 instanceof Result.Failure ? null : value2);
            // Null and an empty list both count as no records: the user sees a toast saying no
            // test record was found and stays on this screen.
            if (collection == null || collection.isEmpty()) {
                ToastUtils.show("未检测到你的水分测试记录");
                return;
            }
            Intrinsics.checkParameterIsNotNull(baseFragment, "$this$findNavController");
            NavController findNavController = NavHostFragment.findNavController(baseFragment);
            Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
            findNavController.navigate(R.id.action_analysis_test_to_guid_physique, null);
            return;
        }
        // A failure whose exception is null or has no message shows nothing beyond the re-enabled
        // button.
        Throwable exceptionOrNull = ResultReader.exceptionOf(result2);
        if (exceptionOrNull != null) {
            String message = exceptionOrNull.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
