/*
 * Walks the sign-in screens end to end against the Backend, in three cases: a first start through
 * the welcome pages and agreement to the SMS code, a start with an expired token, and a wrong
 * code. UserManager and AnalyticsTracker keep state across tests, so @Before empties the prefs and
 * the session and each test chooses its own starting point. Sign-in ends on GuidActivity while the
 * guide is unfinished, and on MainActivity once Backend.finishGuide has run.
 */
package com.belveza.box.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.guid.GuidActivity;
import com.belveza.box.ui.home.MainActivity;
import com.belveza.box.ui.login.fragment.guide.LoginGuideFragment;
import com.belveza.box.ui.login.fragment.verification.VerificationCodeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

    private final Phone phone = new Phone();

    /** The app's singletons outlive one test's application: each test starts signed out, on a first run. */
    @Before
    public void firstRun() throws Exception {
        Backend.stub();
        // No welcomeState is written here, so a plain launch shows the welcome pages.
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().commit();
        UserManager.userInfo.setValue(null);
    }

    /** From the first start through the welcome pages, agreement, guide, phone and code to the guide or main screen. */
    @Test
    public void newUserSignsInBySmsCode() throws Exception {
        phone.launch();
        // Four swipes, one for each page from 1 to 4, get past the welcome pages to btn_enter.
        for (int page = 1; page < 5; page++) phone.swipe(false);
        phone.tap("btn_enter");
        phone.tap("btn_agree");
        // This first login tap comes before the agreement box is ticked, so the guide fragment
        // must stay.
        phone.tap("btn_login");
        assertTrue("the box must be ticked", phone.fragments().get(1) instanceof LoginGuideFragment);
        phone.tap("checkbox_agreement");
        phone.tap("btn_login");
        // An eleven-digit number the app rejects must show the label's error before the accepted
        // number is typed.
        phone.type("edt_txt_phone", "12345678901");
        phone.tap("btn_next");
        assertEquals("请输入正确的手机号码", phone.text("text_label"));
        phone.type("edt_txt_phone", "13800000001");
        phone.tap("btn_next");
        phone.settle(1000);
        // Backend.smsCode returns the code the server issued for this number, so the real code is
        // entered.
        phone.type("edt_txt_container", Backend.smsCode("13800000001"));
        phone.settle(2000);
        assertTrue(phone.top() instanceof GuidActivity);

        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // restart() starts the app again with the stored user, who is now past the guide on the
        // server.
        phone.restart();
        assertTrue("a new start goes on with the stored user", phone.top() instanceof MainActivity);
    }

    /** A stored user whose token has expired gets new tokens at the splash and goes straight on. */
    @Test
    public void expiredTokenIsRefreshedAtStart() throws Exception {
        Backend.signIn("13800000002");
        User user = UserManager.userInfo.getValue();
        // An expire time of 1 lies before any current time, so the splash must refresh the token.
        user.setExpireTime(1);
        AnalyticsTracker.INSTANCE.getPrefs().edit().putBoolean("welcomeState", true).commit();
        String oldToken = user.getAccessToken();

        phone.launch();
        phone.settle(2000);

        assertTrue(phone.top() instanceof GuidActivity);
        assertTrue(Backend.stub().log().stream().anyMatch(line -> line.contains("POST /auth/refreshToken") && line.endsWith("-> 0")));
        assertFalse(oldToken.equals(UserManager.userInfo.getValue().getAccessToken()));
    }

    /** A wrong code shows the server's refusal and stays on the code screen. */
    @Test
    public void wrongCodeStaysOnTheCodeScreen() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().putBoolean("welcomeState", true).commit();
        phone.launch();
        phone.tap("btn_agree");
        phone.tap("checkbox_agreement");
        phone.tap("btn_login");
        phone.type("edt_txt_phone", "13800000003");
        phone.tap("btn_next");
        phone.settle(1000);
        String code = Backend.smsCode("13800000003");
        // Picks a code that surely differs from the issued one: 111111 if the server issued
        // 000000, else 000000.
        phone.type("edt_txt_container", code.equals("000000") ? "111111" : "000000");
        phone.settle(1000);

        assertTrue(phone.fragments().get(1) instanceof VerificationCodeFragment);
        // The error text must carry the server's error code 1001.
        assertTrue(phone.text("error_info").contains("1001"));
    }
}
