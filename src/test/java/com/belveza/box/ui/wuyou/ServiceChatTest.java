/*
 * One Robolectric test: a user who has signed in and finished the guide launches the app and taps
 * the WuYou tab's service button. The test expects a toast reporting that the chat module failed
 * to start with code -1, and MainActivity still on top. Settling for 300 ms gives the toast time
 * to appear.
 */
package com.belveza.box.ui.wuyou;

import static org.junit.Assert.assertTrue;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceChatTest {

    private final Phone phone = new Phone();

    /** The WuYou tab's service button: the chat service can't be reached here, so init fails, says so, and no chat opens. */
    @Test
    public void serviceButtonReportsThatTheChatCannotStart() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000031");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        phone.launch();

        phone.tap("img_service");
        phone.settle(300);

        // Only the start of the toast is fixed; more text follows ":::". The full toast is the
        // failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("客服模块初始化失败，-1:::"));
        assertTrue(phone.top() instanceof MainActivity);
    }
}
