/*
 * Rebuilds the alarm list screen from a fetched alarm list. On success it refills the view model's
 * alarms, refreshes the adapter, then shows either the group view or the recycler view depending
 * on whether any alarms remain. On failure the list and both views are left as they were, and the
 * exception message is toasted when present.
 */
package app.alarm.support;

import android.view.View;

import androidx.lifecycle.Observer;

import app.alarm.adapter.AlarmListAdapter;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import com.belveza.box.bean.Alarm;
import com.belveza.box.ui.alarm.AlarmActivity;

import java.util.List;
import java.util.Objects;

import kotlin.Result;

public final class AlarmListObserver implements Observer {
    public final AlarmActivity activity;

    public AlarmListObserver(AlarmActivity alarmActivity) {
        this.activity = alarmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AlarmActivity alarmActivity = this.activity;
        Result result = (Result) obj;
        if (ResultReader.exceptionOf(result) == null) {
            // The list is cleared first so each result replaces the previous contents instead of
            // appending to them.
            alarmActivity.getViewModel().alarms.clear();
            Iterable<Alarm> iterable = (List) ResultReader.valueOf(result);
            // A null value is treated like an empty list: alarms stays empty and the group view is
            // shown.
            if (iterable != null) {
                for (Alarm alarm : iterable) {
                    // alarms with synchronized status "3" are not listed
                    if (!Objects.equals(alarm.getSynchronizedStatus(), "3")) {
                        alarmActivity.getViewModel().alarms.add(alarm);
                    }
                }
            }
            // For example, three fetched alarms with one at status "3" leave two in the list, so
            // the recycler view is shown and the group hidden.
            AlarmListAdapter alarmListAdapter = alarmActivity.getAdapter();
            alarmListAdapter.notifyDataSetChanged();
            // The two views are always toggled as a pair, so exactly one of them is visible after
            // a successful result.
            if (alarmActivity.getViewModel().alarms.isEmpty()) {
                alarmActivity.getBinding().group.setVisibility(View.VISIBLE);
                alarmActivity.getBinding().recyclerView.setVisibility(View.INVISIBLE);
                return;
            }
            alarmActivity.getBinding().group.setVisibility(View.INVISIBLE);
            alarmActivity.getBinding().recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        Throwable throwable = ResultReader.exceptionOf(result);
        if (throwable != null) {
            String message = throwable.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
