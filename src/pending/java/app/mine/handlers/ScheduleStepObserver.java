/*
 * Applies a fetched list of schedule steps and then shows the picked start and end times again.
 * New steps take the ringtone of the old step at the same position before the view model's steps
 * are replaced and the adapter refreshed. The fragment's startHourIndex, startMinuteIndex,
 * endHourIndex and endMinuteIndex are copied into the view model and written to the two text
 * views. Start goes into stepIndex and repeatCount, and end goes into startTime and endTime.
 * pickerType decides which pair is written without a check.
 */
package app.mine.handlers;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.util3.ToastUtils;
import app.databinding.ButtonRecyclerBinding;

import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.mine.ScheduleFragment;

import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for handling the result of the schedule step fetch.
 */
public final class ScheduleStepObserver implements Observer {
    public final ScheduleFragment fragment;

    public ScheduleStepObserver(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ScheduleFragment scheduleFragment = this.fragment;
        Result result = (Result) obj;
        int i = ScheduleFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(scheduleFragment, "");
        Intrinsics.checkNotNullExpressionValue(result, "");
        Object teg = result.value;
        // The time fields below are updated even when the step list is null; only a failed Result
        // skips them.
        if (!(teg instanceof Result.Failure)) {
            List<Schedule.Step> objectList = (List) (teg instanceof Result.Failure ? null : teg);
            if (objectList != null) {
                Iterable stepIterable = objectList;
                int index = 0;
                for (Object item : stepIterable) {
                    int current = index;
                    int next = current + 1;
                    // Throws if the loop counter has wrapped past Int.MAX_VALUE into negative
                    // values.
                    if (current < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // Keep the ringtone chosen for the step at the same position
                    Schedule.Step it = (Schedule.Step) item;
                    // Old steps are read before the list is cleared, and new steps beyond the old
                    // count keep their own ringtone; with 3 old steps and 5 new ones, steps 0 to 2
                    // get the old ringtones and steps 3 and 4 are untouched.
                    if (current < scheduleFragment.getViewModel().steps.size()) {
                        it.setRingtone(scheduleFragment.getViewModel().steps.get(current).getRingtone());
                    }
                    index = next;
                }
                // Clearing happens only after the loop, because the loop reads the old list.
                scheduleFragment.getViewModel().steps.clear();
                scheduleFragment.getViewModel().steps.addAll(objectList);
                scheduleFragment.getStepAdapter().notifyDataSetChanged();
            }
            // When pickerType is 1, the end pair is always written and the start pair only if
            // neither start index is -1; otherwise the roles swap, so a -1 in either index of the
            // checked pair keeps that pair off the screen and out of the view model.
            if (scheduleFragment.pickerType == 1) {
                scheduleFragment.getViewModel().startTime = scheduleFragment.endHourIndex;
                scheduleFragment.getViewModel().endTime = scheduleFragment.endMinuteIndex;
                ViewBinding viewBinding = scheduleFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                TextView textView = ((ButtonRecyclerBinding) viewBinding).textView;
                // Hours are shown unpadded and minutes padded to two digits: hour 8 with minute 5
                // gives "8:05", and with minute 30 gives "8:30".
                StringBuilder append = new StringBuilder().append(scheduleFragment.endHourIndex).append(':');
                int i2 = scheduleFragment.endMinuteIndex;
                // Values up to 9 get a leading "0" through stringPlus; larger ones are appended as
                // the Integer itself.
                Object minuteText = i2 <= 9 ? Intrinsics.stringPlus("0", Integer.valueOf(i2)) : Integer.valueOf(i2);
                textView.setText(append.append(minuteText).toString());
                if (scheduleFragment.startHourIndex != -1 && scheduleFragment.startMinuteIndex != -1) {
                    scheduleFragment.getViewModel().stepIndex = scheduleFragment.startHourIndex;
                    scheduleFragment.getViewModel().repeatCount = scheduleFragment.startMinuteIndex;
                    ViewBinding viewBinding2 = scheduleFragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    TextView textView2 = ((ButtonRecyclerBinding) viewBinding2).textView2;
                    StringBuilder append2 = new StringBuilder().append(scheduleFragment.startHourIndex).append(':');
                    ScheduleFragment scheduleFragment2 = scheduleFragment;
                    int i3 = scheduleFragment2.startMinuteIndex;
                    Object minuteText2 = i3 <= 9 ? Intrinsics.stringPlus("0", Integer.valueOf(i3)) : Integer.valueOf(i3);
                    textView2.setText(append2.append(minuteText2).toString());
                }
            } else {
                // In this branch the start pair is written without a -1 check.
                scheduleFragment.getViewModel().stepIndex = scheduleFragment.startHourIndex;
                scheduleFragment.getViewModel().repeatCount = scheduleFragment.startMinuteIndex;
                ViewBinding viewBinding3 = scheduleFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                TextView textView3 = ((ButtonRecyclerBinding) viewBinding3).textView2;
                StringBuilder append3 = new StringBuilder().append(scheduleFragment.startHourIndex).append(':');
                int i4 = scheduleFragment.startMinuteIndex;
                Object minuteText3 = i4 <= 9 ? Intrinsics.stringPlus("0", Integer.valueOf(i4)) : Integer.valueOf(i4);
                textView3.setText(append3.append(minuteText3).toString());
                if (scheduleFragment.endHourIndex != -1 && scheduleFragment.endMinuteIndex != -1) {
                    scheduleFragment.getViewModel().startTime = scheduleFragment.endHourIndex;
                    scheduleFragment.getViewModel().endTime = scheduleFragment.endMinuteIndex;
                    ViewBinding viewBinding4 = scheduleFragment.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    TextView textView4 = ((ButtonRecyclerBinding) viewBinding4).textView;
                    StringBuilder append4 = new StringBuilder().append(scheduleFragment.endHourIndex).append(':');
                    ScheduleFragment scheduleFragment3 = scheduleFragment;
                    int i5 = scheduleFragment3.endMinuteIndex;
                    Object minuteText4 = i5 <= 9 ? Intrinsics.stringPlus("0", Integer.valueOf(i5)) : Integer.valueOf(i5);
                    textView4.setText(append4.append(minuteText4).toString());
                }
            }
            return;
        }
        // On failure nothing is changed and only a non-null message is toasted.
        Throwable exceptionOrNull = Result.exceptionOrNull(teg);
        if (exceptionOrNull == null) {
            return;
        }
        String it2 = exceptionOrNull.getMessage();
        if (it2 == null) {
            return;
        }
        ToastUtils.show(it2);
    }
}
