/*
 * Binds fragment_plan_confirm by looking up every view in the private constructor through the
 * shared find helper, which throws as soon as an id is missing. Both inflate and bind end in that
 * constructor, so a binding object exists only when every lookup succeeded. The title bar is found
 * as a plain view and then handed to TitleBarBinding.bind. find is package-visible so the other
 * binding classes in this package reuse it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The plan confirm screen (layout fragment_plan_confirm, PlanConfirmFragment and its listeners). The callers read
 * each row's value and the calendar under two names: tvStartDate/tvDate, tvPeriod/tvWeek, tvTea/tvTeaName,
 * tvRemind/tvTime, calendar/calendarView are the same views.
 */
public final class FragmentPlanConfirmBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding includeTitle;
    @NonNull public final View viewStartContainer, viewPeriodContainer, viewTeaContainer, viewRemindContainer;
    @NonNull public final TextView tvStartDate, tvDate, tvPeriod, tvWeek, tvTea, tvTeaName, tvRemind, tvTime;
    @NonNull public final e.h.d.c_2 calendar, calendarView;
    @NonNull public final Button btnNext;

    /**
     * Lookups run in field order; the first missing id throws and aborts construction, so no
     * partly filled binding is ever returned.
     */
    private FragmentPlanConfirmBinding(View root) {
        rootView = (LinearLayout) root;
        includeTitle = TitleBarBinding.bind(find(root, R.id.include_title));
        viewStartContainer = find(root, R.id.view_start_container);
        viewPeriodContainer = find(root, R.id.view_period_container);
        viewTeaContainer = find(root, R.id.view_tea_container);
        viewRemindContainer = find(root, R.id.view_remind_container);
        // Chained assignment puts the same view in both fields, so a change made through one name
        // shows through the other.
        tvStartDate = tvDate = find(root, R.id.tv_start_date);
        tvPeriod = tvWeek = find(root, R.id.tv_period);
        tvTea = tvTeaName = find(root, R.id.tv_tea);
        tvRemind = tvTime = find(root, R.id.tv_remind);
        calendar = calendarView = find(root, R.id.calendar);
        btnNext = find(root, R.id.btn_next);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and never attached; the caller adds the returned root wherever
        // it belongs.
        return bind(inflater.inflate(R.layout.fragment_plan_confirm, (ViewGroup) null, false));
    }

    @NonNull
    public static FragmentPlanConfirmBinding bind(@NonNull View rootView) {
        return new FragmentPlanConfirmBinding(rootView);
    }

    /**
     * The type parameter lets each call site assign the result to its own field type without a
     * cast; a view of the wrong type fails with ClassCastException at that assignment, not inside
     * this method.
     */
    static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
