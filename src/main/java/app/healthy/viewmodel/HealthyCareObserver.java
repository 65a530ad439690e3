/*
 * Shows the result of the healthy-care request in the fragment's improve list. On success it
 * replaces the list contents and redraws the adapter. On failure it leaves the list as it is and
 * shows the error message as a toast.
 */
package app.healthy.viewmodel;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.guid.fragment.target.HealthyCareFragment;

import app.healthy.adapter.HealthyImproveAdapter;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HealthyCareObserver implements Observer {
    public final HealthyCareFragment fragment;

    @Override
    public final void onChanged(Object t) {
        HealthyCareFragment healthyCareFragment = this.fragment;
        Result result = (Result) t;
        Intrinsics.checkNotNullParameter(healthyCareFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = app.util3.ResultReader.rawValue(result);
        if (!(value instanceof Result.Failure)) {
            // Clearing first means a success with a null value leaves an empty list instead of the
            // previous rows.
            healthyCareFragment.improveList.clear();
            // The instanceof test is already known false here, so this just casts the success
            // value to a List.
            List list = (List) (value instanceof Result.Failure ? null : value);
            if (list != null) {
                healthyCareFragment.improveList.addAll(list);
            }
            ((HealthyImproveAdapter) healthyCareFragment.adapterLazy.getValue()).notifyDataSetChanged();
        } else {
            Throwable error = app.util3.ResultReader.exceptionOf(result);
            // A failure with no exception or no message is dropped without any feedback.
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

    public HealthyCareObserver(HealthyCareFragment healthyCareFragment) {
        this.fragment = healthyCareFragment;
    }
}
