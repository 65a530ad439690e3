/*
 * Fills the schedule screen from a fetched Schedule. It stores the schedule in the view model,
 * shows its start and end times in the two text views and parses each colon-separated time into
 * view-model ints. It then replaces the step list shown by the step adapter. Start hour and minute
 * go to stepIndex and repeatCount, end hour and minute go to startTime and endTime, and any part
 * that fails to parse becomes 0. A failed Result only toasts its exception message.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.util3.ToastUtils;
import app.databinding.ButtonRecyclerBinding;

import com.belveza.box.bean.Schedule;
import com.belveza.box.ui.mine.ScheduleFragment;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Observer for handling the result of the schedule display fetch.
 */
public final class ScheduleDisplayObserver implements Observer {
    public final ScheduleFragment fragment;

    public ScheduleDisplayObserver(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ScheduleFragment fragment = this.fragment;
        Result result = (Result) obj;
        int i = ScheduleFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullExpressionValue(result, "");
        Object teg = result.value;
        // Success is detected by the value not being a Result.Failure, so the cast below only runs
        // on a success value.
        if (!(teg instanceof Result.Failure)) {
            Schedule schedule = (Schedule) (teg instanceof Result.Failure ? null : teg);
            // A successful but null schedule changes nothing on screen.
            if (schedule == null) {
                return;
            }
            Schedule sc = schedule;
            fragment.getViewModel().schedule = sc;
            ViewBinding viewBinding = fragment.binding;
            // Throws if the fragment's binding is null.
            Intrinsics.checkNotNull(viewBinding);
            ((ButtonRecyclerBinding) viewBinding).textView2.setText(sc.getDaytimestart());
            // Times are parsed only when non-empty and containing a colon; otherwise the
            // view-model fields keep their previous values.
            if (sc.getDaytimestart().length() > 0) {
                CharSequence startText = sc.getDaytimestart();
                if (StringsKt.contains(startText, (CharSequence) ":", false)) {
                    // Limit 0 splits on every colon and keeps empty parts, so "08:05" gives "08"
                    // and "05", and "12:" gives "12" and an empty part.
                    List startTimeList = StringsKt.split(sc.getDaytimestart(), new String[]{":"}, false, 0);
                    String startHourStr = (String) startTimeList.get(0);
                    // replace removes every "0" in the part, not only the first: "08" becomes "8",
                    // "00" becomes empty and then falls to 0 in the catch, and "10" is left alone
                    // because it does not start with "0".
                    if (StringsKt.startsWith(startHourStr, "0", false)) {
                        startHourStr = StringsKt.replace(startHourStr, "0", "", false);
                    }
                    ScheduleViewModel viewModel = fragment.getViewModel();
                    try {
                        String it = startHourStr;
                        int parseInt = Integer.parseInt(it);
                        viewModel.stepIndex = parseInt;
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewModel.stepIndex = 0;
                    }
                    // Index 1 exists because the text contained a colon.
                    String startMinStr = (String) startTimeList.get(1);
                    if (StringsKt.startsWith(startMinStr, "0", false)) {
                        startMinStr = StringsKt.replace(startMinStr, "0", "", false);
                    }
                    ScheduleViewModel viewModel2 = fragment.getViewModel();
                    try {
                        String it2 = startMinStr;
                        int parseInt2 = Integer.parseInt(it2);
                        viewModel2.repeatCount = parseInt2;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        viewModel2.repeatCount = 0;
                    }
                }
            }
            ViewBinding viewBinding2 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((ButtonRecyclerBinding) viewBinding2).textView.setText(sc.getDaytimeend());
            // The end time follows the same steps, with its hour stored in startTime and its
            // minute in endTime.
            if (sc.getDaytimeend().length() > 0) {
                CharSequence endText = sc.getDaytimeend();
                if (StringsKt.contains(endText, (CharSequence) ":", false)) {
                    List timeList = StringsKt.split(sc.getDaytimeend(), new String[]{":"}, false, 0);
                    String endHourStr = (String) timeList.get(0);
                    if (StringsKt.startsWith(endHourStr, "0", false)) {
                        endHourStr = StringsKt.replace(endHourStr, "0", "", false);
                    }
                    ScheduleViewModel viewModel3 = fragment.getViewModel();
                    try {
                        String it3 = endHourStr;
                        int parseInt3 = Integer.parseInt(it3);
                        viewModel3.startTime = parseInt3;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        viewModel3.startTime = 0;
                    }
                    String endMinStr = (String) timeList.get(1);
                    if (StringsKt.startsWith(endMinStr, "0", false)) {
                        endMinStr = StringsKt.replace(endMinStr, "0", "", false);
                    }
                    ScheduleViewModel viewModel4 = fragment.getViewModel();
                    try {
                        String it4 = endMinStr;
                        int parseInt4 = Integer.parseInt(it4);
                        viewModel4.endTime = parseInt4;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        viewModel4.endTime = 0;
                    }
                }
            }
            // The step list is replaced, not merged, before a full adapter refresh.
            fragment.getViewModel().steps.clear();
            fragment.getViewModel().steps.addAll(sc.getTimetableDetails());
            fragment.getStepAdapter().notifyDataSetChanged();
            return;
        }
        // On failure only a non-null exception message is shown, and no schedule fields change.
        Throwable exceptionOrNull = Result.exceptionOrNull(teg);
        if (exceptionOrNull == null) {
            return;
        }
        String it5 = exceptionOrNull.getMessage();
        if (it5 == null) {
            return;
        }
        ToastUtils.show(it5);
    }
}
