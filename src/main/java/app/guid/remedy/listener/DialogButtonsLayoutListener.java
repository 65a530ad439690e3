/*
 * Wires the buttons of a custom dialog layout: when a(View) receives the inflated view, btn_cancel
 * gets a CancelClickListener and btn_confirm gets a ConfirmClickListener, both bound to the same
 * fragment.
 */
package app.guid.remedy.listener;

import android.view.View;
import android.widget.Button;

import com.belveza.box.R;
import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;

import e.b.a.e.a;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonsLayoutListener implements a {

    public final RemedyPlanFragment fragment;

    public DialogButtonsLayoutListener(RemedyPlanFragment remedyPlanFragment) {
        this.fragment = remedyPlanFragment;
    }

    @Override // e.b.a.e.a
    public final void a(View view) {
        RemedyPlanFragment remedyPlanFragment = this.fragment;
        // The view must contain both ids as Button widgets; a missing id makes findViewById return
        // null and the setOnClickListener call throw.
        Intrinsics.checkNotNullParameter(remedyPlanFragment, "");
        ((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new CancelClickListener(remedyPlanFragment));
        ((Button) view.findViewById(R.id.btn_confirm)).setOnClickListener(new ConfirmClickListener(remedyPlanFragment));
    }
}
