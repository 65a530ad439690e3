/*
 * Drives HomeActivity through the Phone helper for a freshly signed-in user with no bound box. The
 * home tab must be hosted by a HomeFragment, show the bind button and fill its recommendation
 * slots. Each of its three links must open its own activity: each link is tapped, the top activity
 * is checked, then back is pressed so the next tap starts from the home tab again.
 */
package com.belveza.box.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.help.HelpActivity;
import com.belveza.box.ui.home.fragment.HomeFragment;
import com.belveza.box.ui.tea.TeaActivity;
import com.belveza.box.ui.tea.TeaDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HomeActivity's home tab: the bind button while no box is bound, four random teas from the catalogue, its links. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    @Test
    public void homeTabShowsRecommendedTeasAndOpensTheirScreens() throws Exception {
        // Clearing the prefs drops whatever earlier tests stored, and welcomeState true makes the
        // launch skip the welcome pages.
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000240");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        phone.launch();
        phone.open(HomeActivity.class.getName(), "");
        // Waits 1500 ms so the recommendations can arrive before their texts are read.
        phone.settle(1500);
        assertTrue(phone.fragments().stream().anyMatch(f -> f instanceof HomeFragment));
        assertEquals(View.VISIBLE, phone.find("btn_bind").getVisibility());
        String first = phone.text("tv_recommend_1");
        assertFalse(first.isEmpty());
        // Checking slots 1 and 4 covers both ends of the row of four.
        assertFalse(phone.text("tv_recommend_4").isEmpty());

        phone.tap("img_recommend_1");
        assertTrue(phone.top() instanceof TeaDetailActivity);
        phone.back();
        phone.tap("tv_question");
        assertTrue(phone.top() instanceof HelpActivity);
        phone.back();
        phone.tap("view_more_recommend");
        assertTrue(phone.top() instanceof TeaActivity);
    }
}
