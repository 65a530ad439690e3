/*
 * Applies a birthday picked on the date wheels: it works out an age in years, shows it, and stores
 * the formatted birthday and the age on the view model's user info.
 */
package app.mine.userinfo;

import android.view.View;


import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belveza.box.ui.mine.fragment.UserInfoEditFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BirthdayPickerListener implements OnTimeSelectListener {
    public final int currentYear;
    public final UserInfoEditFragment fragment;

    public BirthdayPickerListener(int currentYear, UserInfoEditFragment fragment) {
        this.currentYear = currentYear;
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // Date.getYear() counts from 1900
        int age = currentYear - date.getYear() - 1900;
        String birthday = ((SimpleDateFormat) fragment.birthdayFormat.getValue()).format(date).toString();
        fragment.getBinding().ageText.setText(String.valueOf(age));
        fragment.getViewModel().userInfo.setBirthday(birthday);
        fragment.getViewModel().userInfo.setAge(String.valueOf(age));
    }
}
