/*
 * Inflates fragment_healthy_target_plan_detail and looks up the plan detail views once, in the
 * private constructor, so inflate is the only way to get an instance. Lookups are stored without
 * checks, so a missing id leaves its field null instead of failing early.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** fragment_healthy_target_plan_detail: a plan's name, cycle, reminder, day time, its steps and the stop button. */
public final class FragmentHealthyTargetPlanDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TitleBarBinding includeTitle;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvTreatmentCycle;
    @NonNull
    public final TextView tvReminder;
    @NonNull
    public final TextView tvDayTime;
    @NonNull
    public final RecyclerView recyclerViewRemind;
    @NonNull
    public final Button btnStop;
    /** The completion row (cl_complete) and its title. */
    @NonNull
    public final Complete clComplete;

    /**
     * Holds only tv_complete_title; its constructor is package-private, so only this binding
     * creates it.
     */
    public static final class Complete {
        @NonNull
        public final TextView tvCompleteTitle;

        Complete(TextView tvCompleteTitle) {
            this.tvCompleteTitle = tvCompleteTitle;
        }
    }

    private FragmentHealthyTargetPlanDetailBinding(View rootView) {
        this.rootView = rootView;
        // The include's root goes to TitleBarBinding.bind, so the title bar is reached through
        // that binding rather than as a raw view.
        this.includeTitle = TitleBarBinding.bind(rootView.findViewById(R.id.include_title));
        this.tvPlanName = rootView.findViewById(R.id.tv_plan_name);
        this.tvTreatmentCycle = rootView.findViewById(R.id.tv_treatment_cycle);
        this.tvReminder = rootView.findViewById(R.id.tv_reminder);
        this.tvDayTime = rootView.findViewById(R.id.tv_day_time);
        this.recyclerViewRemind = rootView.findViewById(R.id.recycler_view_remind);
        this.btnStop = rootView.findViewById(R.id.btn_stop);
        // The title is searched from the fragment root, not from within cl_complete, so the first
        // view with that id anywhere in the layout is taken.
        this.clComplete = new Complete(rootView.findViewById(R.id.tv_complete_title));
    }

    @NonNull
    public static FragmentHealthyTargetPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not built from a container and
        // the view is left unattached.
        return new FragmentHealthyTargetPlanDetailBinding(inflater.inflate(R.layout.fragment_healthy_target_plan_detail, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
