/*
 * Removes one reminder row from the edit screen's linearLayout and clears the matching action-time
 * field on the view model's Calendar bean. Type 0 clears the first field, 1 the second and 2 the
 * third. Any other type clears no field but still removes the row. Afterwards the button becomes
 * visible again, and the divider of the row held in lastView is shown.
 */
package app.calendar;

import android.view.View;

import com.belveza.box.R;
import com.belveza.box.ui.calendar.CalendarAddActivity;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RepeatRemoveClickListener implements View.OnClickListener {

	public final int type;
	public final CalendarAddActivity activity;
	public final View view;
	public final Ref.ObjectRef<View> lastView;
	@Override public final void onClick(View view) {
		int type = this.type;
		CalendarAddActivity activity = this.activity;
		View itemView = this.view;
		Ref.ObjectRef lastView = this.lastView;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(lastView, "$lastView");
		if (type != 0) {
			if (type != 1) {
				if (type == 2) {
					activity.getViewModel().calendar.setThirdActionTime("");
				}
			} else {
				activity.getViewModel().calendar.setSecondActionTime("");
			}
		} else {
			activity.getViewModel().calendar.setFirstActionTime("");
		}
		activity.getBinding().linearLayout.removeView(itemView);
		activity.getBinding().button.setVisibility(View.VISIBLE);
		// lastView is a shared reference read at click time, so it gives the row it points to at
		// that moment. A null element skips the divider step.
		View previous = (View) lastView.element;
		View divider = previous == null ? null : previous.findViewById(R.id.view_divider);
		if (divider != null) {
			divider.setVisibility(View.VISIBLE);
		}
	}
	public RepeatRemoveClickListener(int type, CalendarAddActivity calendarAddActivity, View view, Ref.ObjectRef<View> lastView) {
		this.type = type;
		this.activity = calendarAddActivity;
		this.view = view;
		this.lastView = lastView;
	}
}
