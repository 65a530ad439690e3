/*
 * Turns the grouped target result into one flat list for the target adapter. Each map entry
 * becomes a header row built from the key, followed by that entry's items. A failure leaves the
 * list as it is and shows a toast.
 */
package app.healthy.viewmodel;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Improve;
import com.belveza.box.ui.guid.fragment.target.HealthyTargetFragment;

import app.healthy.adapter.HealthyTargetAdapter;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HealthyTargetObserver implements Observer {
    public final HealthyTargetFragment fragment;

    @Override
    public final void onChanged(Object t) {
        HealthyTargetFragment healthyTargetFragment = this.fragment;
        Result result = (Result) t;
        Intrinsics.checkNotNullParameter(healthyTargetFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = app.util3.ResultReader.rawValue(result);
        if (!(value instanceof Result.Failure)) {
            // The list is cleared before rebuilding so headers and items from an earlier result
            // never stay behind.
            healthyTargetFragment.targetList.clear();
            Map map = (Map) (value instanceof Result.Failure ? null : value);
            if (map != null) {
                // Rows follow the map's iteration order, so the order in which groups appear is
                // set by the map the request returns.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    List list = (List) entry.getValue();
                    // The header takes the expired flag of the group's first item. An empty group
                    // gets false and a header with no items under it.
                    boolean expired = list.isEmpty() ? false : ((Improve) list.get(0)).getExpired();
                    // group header row followed by its items
                    healthyTargetFragment.targetList.add(new Improve((String) entry.getKey(), null, 0, expired, null, null, null, 118, null));
                    healthyTargetFragment.targetList.addAll(list);
                    // setRecommend runs for each group whose first item has a recommend, so the
                    // last such group in iteration order sets the final value. Groups without one
                    // leave the earlier value in place.
                    if (!list.isEmpty() && ((Improve) list.get(0)).getRecommend() != null) {
                        healthyTargetFragment.getViewModel().setRecommend(((Improve) list.get(0)).getRecommend());
                    }
                }
            }
            ((HealthyTargetAdapter) healthyTargetFragment.adapterLazy.getValue()).notifyDataSetChanged();
        } else {
            Throwable error = app.util3.ResultReader.exceptionOf(result);
            // A failure with no exception or no message is dropped silently.
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

    public HealthyTargetObserver(HealthyTargetFragment healthyTargetFragment) {
        this.fragment = healthyTargetFragment;
    }
}
