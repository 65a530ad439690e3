package app.alarm.support;

import androidx.lifecycle.Observer;

import app.databinding.GroupRecyclerBinding;
import app.alarm.adapter.AlarmListAdapter;
import app.util3.ToastUtils;
import com.belveza.box.bean.Alarm;
import com.belveza.box.ui.alarm.AlarmActivity;

import java.util.List;
import java.util.Objects;

/**
 * Observes the alarm list result and rebuilds the view model's list, then switches between the
 * empty group and the list.
 */
public final class AlarmListObserver implements v {
    public final AlarmActivity activity;

    public AlarmListObserver(AlarmActivity alarmActivity) {
        this.activity = alarmActivity;
    }

    @Override
    public final void a(Object obj) {
        AlarmActivity alarmActivity = this.activity;
        i.e_2 result = (i.e_2) obj;
        int defaultValue = AlarmActivity.DEFAULT_VALUE;
        if (!(result.a_4 instanceof i.e_2.a)) {
            // Clearing first means a successful empty or null result leaves no stale alarms
            // behind.
            alarmActivity.getViewModel().alarms.clear();
            Iterable<Alarm> iterable = (List) (!(result.a_4 instanceof i.e_2.a) ? result.a_4 : null);
            if (iterable != null) {
                for (Alarm alarm : iterable) {
                    // alarms with synchronized status "3" are not listed
                    if (!Objects.equals(alarm.getSynchronizedStatus(), "3")) {
                        alarmActivity.getViewModel().alarms.add(alarm);
                    }
                }
            }
            AlarmListAdapter alarmListAdapter = (AlarmListAdapter) alarmActivity.adapter.getValue();
            alarmListAdapter.notifyDataSetChanged();
            // When every alarm was filtered out, the empty group is shown even though the request
            // succeeded.
            if (alarmActivity.getViewModel().alarms.isEmpty()) {
                ((GroupRecyclerBinding) alarmActivity.getBinding()).group.setVisibility(0);
                ((GroupRecyclerBinding) alarmActivity.getBinding()).recyclerView.setVisibility(4);
                return;
            }
            ((GroupRecyclerBinding) alarmActivity.getBinding()).group.setVisibility(4);
            ((GroupRecyclerBinding) alarmActivity.getBinding()).recyclerView.setVisibility(0);
            return;
        }
        // On failure a toast appears only when the error carries a message; otherwise the failure
        // is silent.
        Throwable throwable = i.e_2.a(result.a_4);
        if (throwable != null) {
            String message = throwable.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}
