/*
 * Stores a picked birth date on the current user and works out an age from it. The date is written
 * as text using the fragment's date format.
 */
package app.ui.guide.user;

import android.view.View;

import com.belveza.box.bean.User;
import com.belveza.box.ui.guid.fragment.user.BirthdayFragment;

import app.http.repository.UserManager;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BirthdayPickListener implements OnTimeSelectListener {
    public final int position;
    public final BirthdayFragment fragment;

    @Override
    public final void onTimeSelect(Date date, View view) {
        int i = this.position;
        BirthdayFragment birthdayFragment = this.fragment;
        Intrinsics.checkNotNullParameter(birthdayFragment, "this$0");
        // age in whole years: given year minus the selected birth year
        int year = (i - date.getYear()) - 1900;
        String birthday = birthdayFragment.getDateFormat().format(date).toString();
        UserManager repository2 = UserManager.INSTANCE;
        // If no user is loaded yet the pick is dropped. Otherwise the fields are set on the object
        // held in userLiveData and nothing is posted, so observers are not notified.
        User user = UserManager.userLiveData.d();
        if (user != null) {
            user.setBirthday(birthday);
            user.setAge(String.valueOf(year));
        }
    }

    public BirthdayPickListener(int i, BirthdayFragment birthdayFragment) {
        this.position = i;
        this.fragment = birthdayFragment;
    }
}
