/*
 * Applies each kotlin Result to HelpFragment the same way HelpListObserver does. On success the
 * view model's item list is emptied and refilled with the result's list, then the adapter is
 * refreshed with notifyDataSetChanged. On failure a toast shows the exception message.
 */
package app.help.fragment;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import com.belveza.box.ui.help.fragment.HelpFragment;

import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class HelpListRefreshObserver implements Observer {
    public final HelpFragment fragment;

    public HelpListRefreshObserver(HelpFragment helpFragment) {
        this.fragment = helpFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HelpFragment helpFragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(helpFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            // Result.Failure becomes null here so it is never cast to List, and a success that
            // holds null changes nothing.
            List items = (List) (value instanceof Result.Failure ? null : value);
            if (items != null) {
                // Emptying the list first means the refreshed list holds only the new entries,
                // with no leftovers from the previous load.
                helpFragment.getViewModel().items.clear();
                helpFragment.getViewModel().items.addAll(items);
                helpFragment.getAdapter().notifyDataSetChanged();
            }
        } else {
            Throwable exceptionOrNull = ResultReader.exceptionOf(result);
            if (exceptionOrNull == null) {
                return;
            }
            String message = exceptionOrNull.getMessage();
            if (message == null) {
                // An exception with a null message is dropped without any toast.
                return;
            }
            ToastUtils.show(message);
        }
    }
}
