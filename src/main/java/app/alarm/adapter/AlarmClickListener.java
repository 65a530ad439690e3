/*
 * Click handler for one alarm row. It keeps the adapter, row position and alarm given at
 * construction and passes them unchanged to the adapter's dispatchItemClick on each click. The
 * clicked View is ignored.
 */
package app.alarm.adapter;

import android.view.View;

import com.belveza.box.bean.Alarm;

import app.ui.base.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmClickListener
implements android.view.View.OnClickListener
{

    public AlarmClickListener(AlarmListAdapter alarmlistadapter, int i, Alarm alarm)
    {
        fragment = alarmlistadapter;
        position = i;
        alarm1 = alarm;
    }

    @Override
    public final void onClick(View view)
    {
        AlarmListAdapter alarmlistadapter = fragment;
        int i = position;
        Alarm alarm = alarm1;
        // A null adapter or alarm throws here, and nothing is dispatched.
        Intrinsics.checkNotNullParameter(alarmlistadapter, "this$0");
        Intrinsics.checkNotNullParameter(alarm, "$alarm");
        alarmlistadapter.dispatchItemClick(i, alarm);
    }

    public final AlarmListAdapter fragment;
    public final int position;
    public final Alarm alarm1;
}
