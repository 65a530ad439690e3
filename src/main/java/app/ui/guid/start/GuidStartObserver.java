/*
 * A single shared observer for the start screen's device-list Result. A successful, non-empty list
 * advances the stored guide step to at least 2, and a failure shows the exception message as a
 * toast. Empty or null successful lists leave the step unchanged.
 */
package app.ui.guid.start;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.guid.fragment.GuidStartFragment;

import app.util3.ResultReader;
import app.util3.AnalyticsTracker;
import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GuidStartObserver implements Observer {
    public static final GuidStartObserver INSTANCE = new GuidStartObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        Integer num = GuidStartFragment.startDestinationId;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        // Success is decided by the absence of an exception, not by the value; the cast to List
        // throws ClassCastException if a success holds another type.
        if (ResultReader.exceptionOf(result) == null) {
            List list = (List) value;
            if (list != null && list.size() > 0) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                // The step only moves forward: a missing key reads as 1 and is saved as 2, while a
                // stored 2 or higher is left alone, so a repeat visit never rolls a later step
                // back.
                if (AnalyticsTracker.INSTANCE.getPrefs().getInt("guidStep", 1) < 2) {
                    AnalyticsTracker.saveGuidStep(2);
                    return;
                }
                return;
            }
            return;
        }
        // Failed result: show the error message, if any
        Throwable exceptionOrNull = ResultReader.exceptionOf(result);
        if (exceptionOrNull != null) {
            String message = exceptionOrNull.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
