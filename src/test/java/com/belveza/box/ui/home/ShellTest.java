/*
 * Covers MainActivity's shell for a signed-in user: each of the bottom bar's containers swaps the
 * shown tab fragment, two backs end the app and clear the session, and logout returns to sign-in.
 * The @Before step signs in, finishes the guide on the server and launches the app. Every test
 * therefore starts on MainActivity, with user holding the session bean.
 */
package com.belveza.box.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.fragment.app.Fragment;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.find.FindFragment;
import com.belveza.box.ui.home.fragment.MineFragment;
import com.belveza.box.ui.login.LoginActivity;
import com.belveza.box.ui.mine.MyFragment;
import com.belveza.box.ui.plan.PlanFragment;
import com.belveza.box.ui.wuyou.WuYouFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private final Phone phone = new Phone();

    private User user;

    /** A signed-in user who finished the first-run guide starts on the main screen. */
    @Before
    public void signedIn() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000020");
        user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        phone.launch();
        assertTrue(phone.top() instanceof MainActivity);
    }

    /**
     * Returns the second entry of phone.fragments(), which these tests read as the tab now shown.
     */
    private Fragment tab() {
        return phone.fragments().get(1);
    }

    /** The bottom bar switches tabs, the Setting hub shows the server's nickname, and two backs exit. */
    @Test
    public void bottomBarSwitchesTabsAndTwoBacksExit() throws Exception {
        // The shell opens on the WuYou tab before any tap.
        assertTrue(tab() instanceof WuYouFragment);
        phone.tap("view_setting_container");
        assertTrue(tab() instanceof MineFragment);
        assertEquals(user.getNickName(), phone.text("tv_nick_name"));
        phone.tap("view_find_container");
        assertTrue(tab() instanceof FindFragment);
        phone.tap("view_plan_container");
        assertTrue(tab() instanceof PlanFragment);
        phone.tap("view_mine_container");
        assertTrue(tab() instanceof MyFragment);
        phone.tap("view_wuyou");
        assertTrue(tab() instanceof WuYouFragment);

        phone.back();
        // The first back only shows this toast and leaves the app running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The second back must throw Phone.AppExit; if it returns, fail() ends the test, and the
        // catch checks that exiting emptied the session.
        try {
            phone.back();
            fail("the second back should end the app");
        } catch (Phone.AppExit expected) {
            assertNull(UserManager.userInfo.getValue());
        }
    }

    /** Logout tells the server, clears the session and goes back to sign-in. */
    @Test
    public void logoutReturnsToSignIn() throws Exception {
        phone.tap("view_setting_container");
        phone.tap("btn_logout");
        // Waits 1000 ms so the logout request has finished before the screen and the session are
        // checked.
        phone.settle(1000);

        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(UserManager.userInfo.getValue());
        // A log line ending in -> 0 is the server's answer of code 0 to that request.
        assertTrue(Backend.stub().log().stream().anyMatch(line -> line.contains("DELETE /logout") && line.endsWith("-> 0")));
    }
}
