/*
 * Closes the fragment's time picker from the cancel button without calling returnData, so the
 * select listener is not handed the wheel's date.
 */
package app.mine.userinfo;

import android.view.View;

import com.belveza.box.ui.mine.fragment.UserInfoEditFragment;

public final class CancelClickListener implements View.OnClickListener {
    public final UserInfoEditFragment fragment;

    public CancelClickListener(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getTimePickerView().dismiss();
    }
}
