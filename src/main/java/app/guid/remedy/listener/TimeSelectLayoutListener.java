/*
 * Sets up the custom time dialog layout when a(View) receives it. It stores the get-up label as
 * the fragment's rootView, selects it so the dialog opens on the get-up side, and attaches the
 * cancel, confirm, get-up and sleep click handlers. The get-up and sleep handlers both receive the
 * two indicator views and tvSleep, so each can show its own side and hide the other.
 */
package app.guid.remedy.listener;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;

import e.b.a.e.a;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSelectLayoutListener implements a {

    public final RemedyPlanFragment fragment;

    public TimeSelectLayoutListener(RemedyPlanFragment remedyPlanFragment) {
        this.fragment = remedyPlanFragment;
    }

    @Override // e.b.a.e.a
    public final void a(View it) {
        RemedyPlanFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "");
        View viewGetUpContainer = it.findViewById(R.id.view_get_up_container);
        View viewSleepContainer = it.findViewById(R.id.view_sleep_container);
        View tvGetUp = it.findViewById(R.id.tv_get_up);
        Intrinsics.checkNotNullExpressionValue(tvGetUp, "it.findViewById<TextView>(R.id.tv_get_up)");
        // rootView must be set here before any handler or TimePickerSelectListener reads its
        // selection, since they throw while it is unset.
        this$0.rootView = tvGetUp;
        View viewGetUp = it.findViewById(R.id.view_get_up);
        View view = this$0.rootView;
        if (view != null) {
            // Because the get-up label starts selected, picks made before either side is clicked
            // go to daytimeStart.
            view.setSelected(true);
            TextView tvSleep = (TextView) it.findViewById(R.id.tv_sleep);
            View viewSleep = it.findViewById(R.id.view_sleep);
            ((Button) it.findViewById(R.id.btn_cancel)).setOnClickListener(new TimePickerCancelClickListener(this$0));
            ((Button) it.findViewById(R.id.btn_confirm)).setOnClickListener(new TimePickerConfirmClickListener(this$0));
            viewGetUpContainer.setOnClickListener(new GetUpViewClickListener(this$0, viewGetUp, tvSleep, viewSleep));
            viewSleepContainer.setOnClickListener(new SleepViewClickListener(this$0, tvSleep, viewSleep, viewGetUp));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("");
            throw null;
        }
    }
}
