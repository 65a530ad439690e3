/*
 * Shows the result of the physique recommendation request in the fragment's recommend list. A
 * success replaces the list contents and redraws the adapter, and a failure shows the error
 * message as a toast. The list stays the same on failure.
 */
package app.healthy.viewmodel;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.guid.fragment.target.HealthyPhysiqueFragment;

import app.healthy.adapter.HealthyRecommendAdapter;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HealthyPhysiqueObserver implements Observer {
    public final HealthyPhysiqueFragment fragment;

    @Override
    public final void onChanged(Object t) {
        HealthyPhysiqueFragment healthyPhysiqueFragment = this.fragment;
        Result result = (Result) t;
        Intrinsics.checkNotNullParameter(healthyPhysiqueFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = app.util3.ResultReader.rawValue(result);
        if (!(value instanceof Result.Failure)) {
            // Clearing before adding makes a success whose value is null show an empty list rather
            // than stale entries.
            healthyPhysiqueFragment.recommendList.clear();
            List list = (List) (value instanceof Result.Failure ? null : value);
            if (list != null) {
                healthyPhysiqueFragment.recommendList.addAll(list);
            }
            ((HealthyRecommendAdapter) healthyPhysiqueFragment.adapterLazy.getValue()).notifyDataSetChanged();
        } else {
            Throwable error = app.util3.ResultReader.exceptionOf(result);
            // A failure with no exception or no message is ignored and shows nothing.
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

    public HealthyPhysiqueObserver(HealthyPhysiqueFragment healthyPhysiqueFragment) {
        this.fragment = healthyPhysiqueFragment;
    }
}
