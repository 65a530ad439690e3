/*
 * Click listener that passes the captured slot and Alarm to AlarmAdapter.dispatchItemClick with 1
 * as the third argument. AlarmDisableClick makes the same call with 0, so that value is all the
 * adapter has to tell the two apart.
 */
package app.message.adapter;

import android.view.View;

import com.belveza.box.bean.Alarm;

public final class AlarmEnableClick implements View.OnClickListener {
    public final AlarmAdapter owner;
    public final int slot;
    public final Alarm alarm;

    @Override
    public final void onClick(View view) {
        this.owner.dispatchItemClick(this.slot, this.alarm, 1);
    }

    public AlarmEnableClick(AlarmAdapter alarmAdapter, int slot, Alarm alarm) {
        this.owner = alarmAdapter;
        this.slot = slot;
        this.alarm = alarm;
    }
}
