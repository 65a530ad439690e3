/*
 * Binds a box to a new user through the Backend, opens HomeActivity and switches to the 饮水 tab,
 * then waits until the box reads online. After that it follows the screen's tea and water-test
 * routes. The bind code comes from the server's JSON answer, so the box is bound before the app
 * starts and the tab sees it on its first load.
 */
package com.belveza.box.ui.home;

import static org.junit.Assert.assertTrue;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.tea.TeaRecommendFragment;
import com.belveza.box.ui.water.WaterTestManualFragment;
import com.belveza.box.ui.wuyou.WuYouFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HomeActivity's water tab (饮水) is the WuYou screen in nav_home: the bound box's status and the screen's own routes. */
@RunWith(RobolectricTestRunner.class)
public class HomeWaterTabTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    @Test
    public void waterTabShowsTheBoxAndOpensItsScreens() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000241");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // Pulls the digits of bindValidateCode out of the raw JSON answer; the find() assertion
        // fails the test if the answer carries no code.
        Matcher code = Pattern.compile("\"bindValidateCode\":\"(\\d+)\"")
                .matcher(Backend.call(user.getAccessToken(), "GET", "bind/bindcode/" + user.getUid(), null));
        assertTrue(code.find());
        Backend.boxBinds(code.group(1), "HW241");
        phone.launch();
        phone.open(HomeActivity.class.getName(), "");
        phone.settle(1500);

        phone.tap("饮水");
        // Polls at most 75 times with 200 ms waits, about 15 s, and stops as soon as the status
        // reads 在线; the assertion below fails if it never does.
        for (int i = 0; i < 75 && !phone.text("tv_cup_status").equals("在线"); i++) phone.settle(200);
        assertTrue(phone.fragments().stream().anyMatch(f -> f instanceof WuYouFragment));
        assertTrue(phone.text("tv_cup_status").equals("在线"));

        phone.tap("tv_common_tea_more");
        assertTrue(phone.fragments().stream().anyMatch(f -> f instanceof TeaRecommendFragment));
        // Returns from the tea list to the water tab before its control view is opened.
        phone.tap("img_back");
        phone.tap("view_control_right");
        phone.tap("view_water_test_container");
        assertTrue(phone.fragments().stream().anyMatch(f -> f instanceof WaterTestManualFragment));
    }
}
