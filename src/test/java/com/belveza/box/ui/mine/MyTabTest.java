/*
 * Sets up a user on the Backend with a bound box, two brews and a chosen number of notices, then
 * checks the My tab's points, trend and message screens. Each step's effect on the server is
 * checked through logged(), which scans the request log for a successful answer. The unread dot
 * must be on at the start and off once the notices and the weekly reports have been opened.
 */
package com.belveza.box.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My tab: points and their trend, and the messages (app notices and weekly reports) with their unread dot. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private final Phone phone = new Phone();

    private User user;

    /** A signed-in user with a box who brewed twice and got the given number of notices, on the My tab. */
    private void start(String phoneNumber, int notices) throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // The bind code is read from the JSON answer by regex, and find() must succeed before
        // group(1) is used.
        Matcher code = Pattern.compile("\"bindValidateCode\":\"(\\d+)\"")
                .matcher(Backend.call(user.getAccessToken(), "GET", "bind/bindcode/" + user.getUid(), null));
        assertTrue(code.find());
        // The box id includes the phone number, so each test binds its own box.
        String box = "BOX-" + phoneNumber;
        Backend.boxBinds(code.group(1), box);
        for (String tea : new String[]{"碧螺春", "菊花茶"}) {
            // Each brew is sent as a device/control command from the user to the box; these brews
            // give the points and the trend entries.
            Backend.call(user.getAccessToken(), "POST", "device/control", "{\"uid\":\"" + user.getUid() + "\",\"deviceId\":\"" + box
                    + "\",\"commands\":[{\"code\":\"brew\",\"value\":\"" + tea + "\"}]}");
        }
        for (int i = 1; i <= notices; i++) {
            // Notices are posted to the stub/notice route without a token, titled 通知1 up to 通知n.
            Backend.call(null, "POST", "stub/notice/" + user.getUid(), "{\"title\":\"通知" + i + "\",\"content\":\"内容" + i + "\"}");
        }
        phone.launch();
        phone.tap("view_mine_container");
        phone.settle(1000);
    }

    @After
    public void quit() {
        phone.close();
        // The master device live data outlives this test, so it is reset here to keep this test's
        // box out of the next one.
        UserManager.masterDeviceLiveData.setValue(null);
    }

    /** Whether the stand-in answered a request starting so with success. */
    private boolean logged(String request) throws Exception {
        // A request matches if its log line contains the given text and ends in -> 0.
        return Backend.stub().log().stream().anyMatch(l -> l.contains(request) && l.endsWith("-> 0"));
    }

    /** Two brews show as points and as two entries of the trend; reading the notices and the weekly reports clears the dot. */
    @Test
    public void pointsTrendAndMessagesRead() throws Exception {
        start("13800000211", 2);
        // Two brews give a points text of 20.
        assertEquals("20", phone.text("tv_healthy_text"));
        assertTrue(phone.find("view_point_message").isShown());

        phone.tap("view_trend_container");
        phone.settle(1000);
        MyTrendFragment trend = (MyTrendFragment) phone.fragments().get(1);
        assertEquals(2, trend.getViewModel().getTrends().size());
        // The row read names the second brew, 菊花茶.
        assertEquals("冲泡菊花茶", phone.text("t1tv"));
        phone.back();

        phone.tap("view_message_container");
        phone.settle(1000);
        phone.tap("应用服务");
        phone.settle(1000);
        // Opening the 应用服务 list marks all its notices read in a single request.
        assertTrue(logged("POST /sys_info/read_all/" + user.getUid()));
        phone.tap("通知2");
        phone.settle(500);
        assertTrue(logged("POST /sys_info/read/"));
        phone.back();
        phone.tap("健康周报");
        phone.settle(1000);
        assertTrue(logged("POST /weekly_journal/read_all/" + user.getUid()));
        phone.back();
        phone.back();
        phone.settle(1000);
        // After both lists have been read, the My tab's point message view must be gone from the
        // visible views.
        assertFalse(phone.visible().contains(((MyFragment) phone.fragments().get(1)).getBinding().viewPointMessage));
    }

    /** Type 0 lists the app notices and type 1 the weekly reports; a list scrolled to its end loads its next page. */
    @Test
    public void messageTypesAndPaging() throws Exception {
        start("13800000212", 24);
        phone.tap("view_message_container");
        phone.settle(1000);
        phone.tap("应用服务");
        phone.settle(1000);
        List<?> notices = ((MyMessageInfoFragment) phone.fragments().get(1)).getViewModel().messages;
        // The first page holds 20 notices, fewer than the 26 on the server.
        assertEquals(20, notices.size());
        assertTrue(logged("GET /sys_info/list/" + user.getUid()));
        phone.scroll("recyclerView_message");
        assertEquals(26, notices.size()); // the welcome and box-bound notices and the 24 sent

        phone.back();
        phone.tap("健康周报");
        phone.settle(1000);
        assertEquals(1, ((MyMessageInfoFragment) phone.fragments().get(1)).getViewModel().messages.size());
        assertTrue(logged("GET /weekly_journal/list/" + user.getUid()));
    }
}
