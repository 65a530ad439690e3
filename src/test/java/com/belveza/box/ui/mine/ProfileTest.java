/*
 * Opens the profile from the Setting hub for a new user and edits it in three ways: the avatar and
 * body fields, the nickname, and the phone number with its SMS code. open() signs in, finishes the
 * guide and lands on UserInfoActivity, which each test asserts before editing. The body fields are
 * sent only when the form is left, and updated() finds that request in the log.
 */
package com.belveza.box.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.launcher.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile, opened from the Setting hub's avatar: the user info form, the nickname and the phone number. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Phone phone = new Phone();

    private void open(String phoneNumber) throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        Backend.finishGuide(UserManager.userInfo.getValue().getUid(), UserManager.userInfo.getValue().getAccessToken());
        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("img_avatar");
        phone.settle(500);
        assertTrue(phone.top() instanceof UserInfoActivity);
    }

    @After
    public void quit() {
        phone.close();
    }

    private boolean updated() throws Exception {
        return Backend.stub().log().stream().anyMatch(l -> l.contains("POST /update/userinfos") && l.endsWith("-> 0"));
    }

    /** An album picture becomes the avatar; sex, height, weight and birthday are sent on leaving and show on the My tab. */
    @Test
    public void avatarAndBodyFieldsAreEdited() throws Exception {
        open("13800000213");
        // Picking an album picture uploads it, so the user's icon becomes a URL under the server's
        // files/ path.
        phone.tap("img_avatar");
        phone.tap("tv_album");
        phone.settle(1500);
        assertTrue(UserManager.userInfo.getValue().getIcon().startsWith(Backend.stub().baseUrl() + "files/"));

        phone.tap("view_sex_container");
        // The drag distances only need to move the wheels off their start; the test checks 女 for
        // sex and a positive age, and carries the other values over as read.
        phone.drag("options1", 15);
        phone.tap("btn_confirm");
        phone.tap("view_height_container");
        phone.drag("options1", -800);
        phone.tap("btn_confirm");
        phone.tap("view_weight_container");
        phone.drag("options1", -550);
        phone.tap("btn_confirm");
        phone.tap("view_age_container");
        phone.drag("year", 300);
        phone.tap("btn_confirm");
        // The values are read before leaving so the My tab can be compared with them.
        String sex = phone.text("tv_sex"), height = phone.text("tv_height"), weight = phone.text("tv_weight"), age = phone.text("tv_age");
        assertEquals("女", sex);
        assertTrue(Integer.parseInt(age) > 0);

        // Leaving the form with img_back is what sends the update.
        phone.tap("img_back");
        phone.settle(1000);
        assertTrue(updated());
        phone.tap("view_mine_container");
        phone.settle(1000);
        assertEquals(sex, phone.text("tv_sex"));
        assertEquals(height, phone.text("tv_height"));
        assertEquals(weight, phone.text("tv_weight"));
        // The My tab adds 岁 after the age.
        assertEquals(age + "岁", phone.text("tv_age"));
    }

    /** A new nickname is saved, and the form and the Setting hub show it. */
    @Test
    public void nicknameIsChanged() throws Exception {
        open("13800000214");
        phone.tap("view_name_container");
        phone.type("edt_txt_nickname", "茶友小王");
        // Waits 1000 ms after saving so the toast and the form's name reflect the server's answer.
        phone.tap("btn_action");
        phone.settle(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("茶友小王", phone.text("tv_name"));
        phone.tap("img_back");
        // The Setting hub shows the new nickname as soon as the form is closed, without another
        // wait.
        assertEquals("茶友小王", phone.text("tv_nick_name"));
    }

    /** A new number gets an SMS code: a wrong code gets the server's answer, the right one changes the number. */
    @Test
    public void phoneNumberIsChangedWithItsCode() throws Exception {
        open("13800000215");
        phone.tap("view_phone_container");
        phone.type("edt_txt_phone_num", "13900000215");
        phone.tap("btn_get_code");
        phone.settle(1000);
        // Uses 111111 if the issued code is 000000 and 000000 otherwise, so the code entered is
        // always wrong.
        phone.type("edt_txt_code", "000000".equals(Backend.smsCode("13900000215")) ? "111111" : "000000");
        phone.tap("btn_action");
        phone.settle(1000);
        // The server's English refusal text reaches the toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("wrong verification code"));

        // The issued code is then entered on the same screen.
        phone.type("edt_txt_code", Backend.smsCode("13900000215"));
        phone.tap("btn_action");
        phone.settle(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000215", phone.text("tv_phone_num"));
    }
}
