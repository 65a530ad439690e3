/*
 * Handles a Result on the physique test screen by first re-enabling the primary button. On success
 * it either toasts that no test record exists or, with a non-empty list, opens MainActivity and
 * finishes the hosting activity. On failure it toasts the error message. Whatever the outcome, it
 * clears the fragment's questionnaireOpened flag at the end.
 */
package app.ui.guid.physique;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.ui.guid.fragment.physique.PhysiqueTestFragment;
import com.belveza.box.ui.home.MainActivity;

import app.databinding.ButtonIncludeImageBinding;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class PhysiqueTestObserver implements Observer {
    public final PhysiqueTestFragment fragment;

    public PhysiqueTestObserver(PhysiqueTestFragment physiqueTestFragment) {
        this.fragment = physiqueTestFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        PhysiqueTestFragment physiqueTestFragment = this.fragment;
        Result result2 = (Result) o;
        Intrinsics.checkNotNullParameter(physiqueTestFragment, "this$0");
        ViewBinding viewBinding = physiqueTestFragment.binding;
        // Intrinsics.checkNotNull throws NullPointerException if the binding is null, so results
        // must arrive while the fragment's view exists.
        Intrinsics.checkNotNull(viewBinding);
        ((ButtonIncludeImageBinding) viewBinding).primaryButton.setClickable(true);
        Intrinsics.checkNotNullExpressionValue(result2, "it");
        Object value = ResultReader.rawValue(result2);
        if (!(value instanceof Result.Failure)) {
            ViewBinding viewBinding2 = physiqueTestFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((ButtonIncludeImageBinding) viewBinding2).primaryButton.setAlpha(1.0f);
            Object value2 = ResultReader.rawValue(result2);
            Collection collection = (List) (value2 instanceof Result.Failure ? null : value2);
            // Null and empty lists are both treated as no record, and the user stays on this
            // screen.
            if (collection == null || collection.isEmpty()) {
                ToastUtils.show("未检测到你的体质测试记录");
            } else {
                // The activity is looked up separately for the start and for the finish, so each
                // step is skipped on its own if the fragment has detached; requireContext would
                // throw while detached, which the null check in front of it avoids.
                Activity activity = physiqueTestFragment.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(physiqueTestFragment.requireContext(), MainActivity.class));
                }
                Activity activity2 = physiqueTestFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
            }
        } else {
            Throwable exceptionOrNull = ResultReader.exceptionOf(result2);
            if (exceptionOrNull != null) {
                String message = exceptionOrNull.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
        // Reached on every path, including after finish(), so the flag is reset no matter which
        // branch ran.
        physiqueTestFragment.questionnaireOpened = false;
    }
}
