/*
 * Click listener that passes the captured slot and Alarm to AlarmAdapter.dispatchItemClick with 0
 * as the third argument. AlarmEnableClick makes the same call with 1, so that value is all the
 * adapter has to tell the two apart.
 */
package app.message.adapter;

import android.view.View;

import com.belveza.box.bean.Alarm;

public final class AlarmDisableClick implements View.OnClickListener {
    public final AlarmAdapter owner;
    public final int slot;
    public final Alarm alarm;

    @Override
    public final void onClick(View view) {
        this.owner.dispatchItemClick(this.slot, this.alarm, 0);
    }

    public AlarmDisableClick(AlarmAdapter alarmAdapter, int slot, Alarm alarm) {
        this.owner = alarmAdapter;
        this.slot = slot;
        this.alarm = alarm;
    }
}
