/*
 * Handles a click on the get-up container of the time dialog. It loads the stored get-up time into
 * the schedule picker and switches the dialog's selection state to the get-up side. Marking
 * rootView selected is what routes later picks from TimePickerSelectListener into daytimeStart;
 * SleepViewClickListener does the reverse.
 */
package app.guid.remedy.listener;

import android.view.View;
import android.widget.TextView;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetUpViewClickListener implements View.OnClickListener {

    public final RemedyPlanFragment fragment;
    public final View viewGetUp;
    public final TextView tvSleep;
    public final View viewSleep;

    public GetUpViewClickListener(RemedyPlanFragment remedyPlanFragment, View view, TextView textView, View view2) {
        this.fragment = remedyPlanFragment;
        this.viewGetUp = view;
        this.tvSleep = textView;
        this.viewSleep = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemedyPlanFragment remedyPlanFragment = this.fragment;
        View view2 = this.viewGetUp;
        TextView textView = this.tvSleep;
        View view3 = this.viewSleep;
        Intrinsics.checkNotNullParameter(remedyPlanFragment, "");
        String str = remedyPlanFragment.daytimeStart;
        if (StringsKt.startsWith(str, "", false)) {
            StringsKt.replace(str, "0", "", false);
        }
        if (StringsKt.startsWith(str, "", false)) {
            StringsKt.replace(str, ":0", ":", false);
        }
        if (StringsKt.contains(str, ":", false)) {
            // Integer.parseInt accepts leading zeros, so "07:05" splits into 7 and 5; a part that
            // is not a number throws NumberFormatException.
            List<String> split = StringsKt.split(str, new String[]{":"}, false, 0);
            remedyPlanFragment.getScheduleOptionPicker().p(Integer.parseInt(split.get(0)), Integer.parseInt(split.get(1)), 0);
        } else {
            // A time string with no colon loads 0, 0 into the picker.
            remedyPlanFragment.getScheduleOptionPicker().p(0, 0, 0);
        }
        View view4 = remedyPlanFragment.rootView;
        if (view4 != null) {
            view4.setSelected(true);
            Intrinsics.checkNotNullExpressionValue(view2, "viewGetUp");
            view2.setVisibility(View.VISIBLE);
            textView.setSelected(false);
            Intrinsics.checkNotNullExpressionValue(view3, "viewSleep");
            view3.setVisibility(View.GONE);
            return;
        }
        // rootView is set by TimeSelectLayoutListener, so a click that arrives before that layout
        // callback runs ends here with an exception.
        Intrinsics.throwUninitializedPropertyAccessException("");
        throw null;
    }
}
