/*
 * Binds fragment_remedy_plan by calling findViewById for each view in the private constructor and
 * storing each result as returned. inflate is the only entry point: it inflates without a parent
 * and passes the root to the constructor. That constructor casts the root, so its top view must be
 * a LinearLayout. The calendar field is typed e.h.d.c_2 and is whatever view is found under
 * R.id.calendar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * fragment_remedy_plan (RemedyPlanFragment): the target, cycle, day range and reminder rows, the calendar, next. The
 * cycle and the day range are also read under the names the pickers' listeners write them by (cycleText,
 * timeRangeText).
 */
public final class FragmentRemedyPlanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TitleBarBinding includeTitle;
    @NonNull
    public final View viewTargetContainer, viewCyclesContainer, viewScheduleContainer, viewRemindContainer;
    @NonNull
    public final TextView tvTarget, tvCycles, tvSchedule, tvRemind, cycleText, timeRangeText;
    @NonNull
    public final e.h.d.c_2 calendar;
    @NonNull
    public final Button btnNext;

    private FragmentRemedyPlanBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        includeTitle = TitleBarBinding.bind(root.findViewById(R.id.include_title));
        viewTargetContainer = root.findViewById(R.id.view_target_container);
        viewCyclesContainer = root.findViewById(R.id.view_cycles_container);
        viewScheduleContainer = root.findViewById(R.id.view_schedule_container);
        viewRemindContainer = root.findViewById(R.id.view_remind_container);
        tvTarget = root.findViewById(R.id.tv_target);
        // Writes through cycleText and reads through tvCycles reach the same view, so there is no
        // second copy to keep in sync; tvSchedule and timeRangeText below work the same way.
        tvCycles = cycleText = root.findViewById(R.id.tv_cycles);
        tvSchedule = timeRangeText = root.findViewById(R.id.tv_schedule);
        tvRemind = root.findViewById(R.id.tv_remind);
        calendar = root.findViewById(R.id.calendar);
        btnNext = root.findViewById(R.id.btn_next);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRemedyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root comes back unattached.
        return new FragmentRemedyPlanBinding(inflater.inflate(R.layout.fragment_remedy_plan, null, false));
    }
}
