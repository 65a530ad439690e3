/*
 * Applies each kotlin Result delivered to HelpDetailFragment. On success it replaces the contents
 * of the fragment view model's item list with the received list and redraws the HelpDetailAdapter.
 * On failure it shows the exception message as a toast.
 */
package app.help.fragment;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import app.help.fragment.adapter.HelpDetailAdapter;

import com.belveza.box.ui.help.fragment.HelpDetailFragment;

import java.util.List;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class HelpDetailObserver implements Observer {
    public final HelpDetailFragment fragment;

    public HelpDetailObserver(HelpDetailFragment helpDetailFragment) {
        this.fragment = helpDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HelpDetailFragment helpDetailFragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(helpDetailFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.valueOf(result);
        // The success path is chosen when ResultReader reports no exception for the Result.
        if (ResultReader.exceptionOf(result) == null) {
            // A Result.Failure value is turned into null so it is never cast to List. A null list
            // leaves both the old items and the adapter untouched.
            List items = (List) (value instanceof Result.Failure ? null : value);
            if (items != null) {
                // Clearing before addAll makes the update a replacement rather than an append.
                // Notifying after both steps redraws the list from its final contents.
                helpDetailFragment.getViewModel().items.clear();
                helpDetailFragment.getViewModel().items.addAll(items);
                ((HelpDetailAdapter) helpDetailFragment.getAdapter()).notifyDataSetChanged();
            }
        } else {
            Throwable exceptionOrNull = ResultReader.exceptionOf(result);
            if (exceptionOrNull == null) {
                return;
            }
            String message = exceptionOrNull.getMessage();
            // A failure without a message shows no toast.
            if (message == null) {
                return;
            }
            ToastUtils.show(message);
        }
    }
}
