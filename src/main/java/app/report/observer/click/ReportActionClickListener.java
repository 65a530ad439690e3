/*
 * Forwards a tap on a row of the moisture adapter to BaseBindingAdapter.performItemClick, passing
 * the row position and its Triple item.
 */
package app.report.observer.click;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

import kotlin.Triple;

public final class ReportActionClickListener implements View.OnClickListener {
    public final MoistureAdapter owner;
    public final int position;
    /**
     * Both fields are fixed when the listener is built, so each click reports the position and
     * item it was created with.
     */
    public final Triple quadruple;

    public ReportActionClickListener(MoistureAdapter owner, int position, Triple quadruple) {
        this.owner = owner;
        this.position = position;
        this.quadruple = quadruple;
    }

    @Override
    public final void onClick(View view) {
        final MoistureAdapter owner = this.owner;
        int position = this.position;
        Triple quadruple = this.quadruple;
        BaseBindingAdapter.performItemClick(owner, position, quadruple, 0, 4, null);
    }
}
