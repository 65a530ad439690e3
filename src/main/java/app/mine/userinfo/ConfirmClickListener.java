/*
 * Commits the time picker's selection from the confirm button, then closes it.
 */
package app.mine.userinfo;

import android.view.View;

import com.belveza.box.ui.mine.fragment.UserInfoEditFragment;

public final class ConfirmClickListener implements View.OnClickListener {
    public final UserInfoEditFragment fragment;

    public ConfirmClickListener(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // returnData hands the wheel's current date to the select listener, and it runs before
        // dismiss so the value is read while the picker is still open.
        fragment.getTimePickerView().returnData();
        fragment.getTimePickerView().dismiss();
    }
}
