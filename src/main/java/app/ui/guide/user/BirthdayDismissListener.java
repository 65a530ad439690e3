/*
 * Calls k() on the birthday fragment's time picker each time the selected time changes, without
 * reading the new date.
 */
package app.ui.guide.user;

import com.belveza.box.ui.guid.fragment.user.BirthdayFragment;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class BirthdayDismissListener implements OnTimeSelectChangeListener {
    public final BirthdayFragment fragment;

    @Override
    public final void onTimeSelectChanged(Date date) {
        BirthdayFragment birthdayFragment = this.fragment;
        Intrinsics.checkNotNullParameter(birthdayFragment, "this$0");
        TimePickerView timePickerView = birthdayFragment.timePickerView;
        // timePickerView has to be assigned before the picker can report a change.
        if (timePickerView != null) {
            timePickerView.k();
        } else {
            // The exception names the property that was never set. The throw that follows is never
            // reached, because the call above always throws.
            Intrinsics.throwUninitializedPropertyAccessException("timePickerView");
            throw null;
        }
    }

    public BirthdayDismissListener(BirthdayFragment birthdayFragment) {
        this.fragment = birthdayFragment;
    }
}
