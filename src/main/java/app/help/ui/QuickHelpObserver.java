/*
 * Applies each kotlin Result delivered to QuickHelpActivity. A successful List replaces the
 * activity view model's items, and the QuickHelpAdapter is redrawn with notifyDataSetChanged. A
 * failure shows its exception message as a toast.
 */
package app.help.ui;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import app.help.fragment.adapter.QuickHelpAdapter;

import com.belveza.box.ui.help.QuickHelpActivity;

import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class QuickHelpObserver implements Observer {
    public final QuickHelpActivity activity;

    public QuickHelpObserver(QuickHelpActivity quickHelpActivity) {
        this.activity = quickHelpActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        QuickHelpActivity quickHelpActivity = this.activity;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(quickHelpActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            // Mapping Result.Failure to null keeps it out of the List cast. A null list leaves the
            // current items and the adapter as they are.
            List items = (List) (value instanceof Result.Failure ? null : value);
            if (items != null) {
                // Clearing first keeps the update a full replacement, so repeated results never
                // pile up duplicate entries.
                quickHelpActivity.getViewModel().items.clear();
                quickHelpActivity.getViewModel().items.addAll(items);
                ((QuickHelpAdapter) quickHelpActivity.getAdapter()).notifyDataSetChanged();
            }
        } else {
            Throwable exceptionOrNull = ResultReader.exceptionOf(result);
            if (exceptionOrNull == null) {
                return;
            }
            String message = exceptionOrNull.getMessage();
            // A failure whose exception carries no message produces no toast.
            if (message == null) {
                return;
            }
            ToastUtils.show(message);
        }
    }
}
