/*
 * Fills the activity's bell list from a load result and chooses the selected bell. On success it
 * replaces bells, picks the bell whose url equals curBellUrl, and marks that row's position in the
 * adapter. It falls back to the first bell when no selection is held, then redraws the list. On
 * failure it shows the error message as a toast.
 */
package app.ringtone.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.Bell;
import com.belveza.box.ui.ringtone.RingtoneActivity;

import app.util3.ToastUtils;
import app.util3.ResultReader;

import java.util.List;

public final class RingtoneListObserver implements Observer {
    public final RingtoneActivity activity;
    /**
     * Compared against each bell's url to find the row to preselect.
     */
    public final String curBellUrl;

    public RingtoneListObserver(RingtoneActivity activity, String curBellUrl) {
        this.activity = activity;
        this.curBellUrl = curBellUrl;
    }

    @Override
    public final void onChanged(Object data) {
        final RingtoneActivity activity = this.activity;
        String curBellUrl = this.curBellUrl;
        Object obj = ResultReader.valueOf(data);
        // Success is judged by the absence of an exception, not by the value, so a null list still
        // clears bells.
        if (ResultReader.exceptionOf(data) == null) {
            activity.bells.clear();
            List<Bell> list = (List) obj;
            if (list != null) {
                activity.bells.addAll(list);
                if (!list.isEmpty()) {
                    // With no current url the first bell is taken up front; the loop can still
                    // replace it if a bell's url is also empty.
                    if (curBellUrl.length() == 0) {
                        activity.selectedBell = activity.bells.get(0);
                    }
                    // select the bell whose url matches the current one, otherwise fall back to the first
                    int i2 = 0;
                    for (Bell it2 : activity.bells) {
                        int i3 = i2 + 1;
                        // Guard from Kotlin's indexed loop; i2 would only turn negative after more
                        // than Integer.MAX_VALUE items.
                        if (i2 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Bell bell = it2;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(bell.getBellUrl(), curBellUrl)) {
                            activity.selectedBell = bell;
                            // Only the position is stored here; the notifyDataSetChanged below
                            // redraws the rows with it.
                            activity.getAdapter().selectedPosition = i2;
                            break;
                        }
                        i2 = i3;
                    }
                    // Only fills an empty selection; a bell already held in selectedBell stays
                    // when no url matches.
                    if (activity.selectedBell == null) {
                        activity.selectedBell = activity.bells.get(0);
                    }
                }
            }
            // Runs even for a null or empty list, so the view always matches the cleared or new
            // bells.
            activity.getAdapter().notifyDataSetChanged();
            return;
        }
        // A failure with a null message shows no toast.
        Throwable error = ResultReader.exceptionOf(data);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
