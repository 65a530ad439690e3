/*
 * Mirror of GetUpViewClickListener for the sleep side. It loads daytimeEnd into the schedule
 * picker, selects tvSleep and shows viewSleep, then clears rootView's selection and hides
 * viewGetUp. With rootView unselected, TimePickerSelectListener writes later picks to daytimeEnd.
 */
package app.guid.remedy.listener;

import android.view.View;
import android.widget.TextView;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SleepViewClickListener implements View.OnClickListener {

    public final RemedyPlanFragment fragment;
    public final TextView tvSleep;
    public final View viewSleep;
    public final View viewGetUp;

    public SleepViewClickListener(RemedyPlanFragment remedyPlanFragment, TextView textView, View view, View view2) {
        this.fragment = remedyPlanFragment;
        this.tvSleep = textView;
        this.viewSleep = view;
        this.viewGetUp = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemedyPlanFragment remedyPlanFragment = fragment;
        TextView textView = tvSleep;
        View view2 = viewSleep;
        View view3 = viewGetUp;

        Intrinsics.checkNotNullParameter(remedyPlanFragment, "");

        String str = remedyPlanFragment.daytimeEnd;
        if (StringsKt.startsWith(str, "", false)) {
            StringsKt.replace(str, "0", "", false);
        }
        if (StringsKt.startsWith(str, "", false)) {
            StringsKt.replace(str, ":0", ":", false);
        }

        // Hour and minute come from the text on each side of the colon, so "23:30" gives p(23, 30,
        // 0); a string without a colon loads 0, 0.
        if (StringsKt.contains(str, ":", false)) {
            List<String> split = StringsKt.split(str, new String[]{":"}, false, 0);
            remedyPlanFragment.getScheduleOptionPicker().p(Integer.parseInt(split.get(0)), Integer.parseInt(split.get(1)), 0);
        } else {
            remedyPlanFragment.getScheduleOptionPicker().p(0, 0, 0);
        }

        textView.setSelected(true);
        Intrinsics.checkNotNullExpressionValue(view2, "viewSleep");
        view2.setVisibility(View.VISIBLE);

        // The sleep side is made visible before rootView is checked, so if rootView is still
        // unset, the sleep view is already showing when the exception is thrown.
        View view4 = remedyPlanFragment.rootView;
        if (view4 != null) {
            view4.setSelected(false);
            Intrinsics.checkNotNullExpressionValue(view3, "viewGetUp");
            view3.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
            throw null;
        }
    }
}
