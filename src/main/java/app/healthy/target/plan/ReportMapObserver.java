/*
 * Feeds a loaded map result into the second item of the report adapter. On success the adapter's
 * secondItemData and secondItemKeys are replaced with the map's entries and keys, and only
 * position 1 is redrawn. On failure the error message is shown as a toast and the adapter is not
 * touched.
 */
package app.healthy.target.plan;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment;

import java.util.Map;
import java.util.Objects;

import app.healthy.target.plan.adapter.HealthyTargetAdapter;
import app.util3.ToastUtils;
public final class ReportMapObserver implements Observer {
    public final HealthyTargetReportFragment fragment;

    public ReportMapObserver(HealthyTargetReportFragment healthyTargetReportFragment) {
        this.fragment = healthyTargetReportFragment;
    }

    @Override
    public final void onChanged(Object value) {
        HealthyTargetReportFragment healthyTargetReportFragment = this.fragment;
        Object result = value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(healthyTargetReportFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
        Object resultValue = app.util3.ResultReader.rawValue(result);
        boolean failed = resultValue instanceof kotlin.Result.Failure;
        if (!failed) {
            // A null map is skipped, so the adapter keeps its previous second-item data.
            Map map = (Map) (failed ? null : resultValue);
            if (map != null) {
                HealthyTargetAdapter adapter = healthyTargetReportFragment.getAdapter();
                Objects.requireNonNull(adapter);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "data");
                // Both collections are cleared before refilling so the data and its key list stay
                // matched. The keys follow the map's own iteration order.
                adapter.secondItemData.clear();
                adapter.secondItemKeys.clear();
                adapter.secondItemData.putAll(map);
                adapter.secondItemKeys.addAll(map.keySet());
                // Only row 1 is refreshed, because this data feeds the second item alone.
                adapter.notifyItemChanged(1);
            }
        } else {
            // A failure shows a toast only when the error has a message.
            Throwable error = app.util3.ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}
