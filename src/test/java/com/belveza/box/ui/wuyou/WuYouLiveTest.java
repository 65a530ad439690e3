/*
 * Robolectric tests of the WuYou tab against a live server at Backend.stub(). Before each test,
 * signedInWithABox creates a user with a random phone number and binds a box with id "WY" plus
 * that number, using a bind code read from a raw GET. It then launches the app and waits for the
 * box to show as online. The tests tap controls and use until to wait for the tab to change. http
 * also drives the server directly, e.g. to take the box offline. quit closes the app after each
 * test.
 */
package com.belveza.box.ui.wuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The WuYou tab drives the box live: each command goes over REST and what the tab shows comes back over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class WuYouLiveTest {

    private final Phone phone = new Phone();

    /**
     * Set in signedInWithABox; http sends this user's token, so it must be set before any request.
     */
    private User user;

    /**
     * Names the bound box in the offline request and in the MQTT and server log checks.
     */
    private String deviceId;

    /** A signed-in user with a bound master box starts on the WuYou tab, which shows the box. */
    @Before
    public void signedInWithABox() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        // The suffix runs from 1000 to 9998: a Math.random() of 0.5 gives 1000 + 4499.5, cut to
        // 5499, for the number "13800005499".
        String phoneNumber = "1380000" + (int) (1000 + Math.random() * 8999);
        Backend.signIn(phoneNumber);
        user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        deviceId = "WY" + phoneNumber;
        Matcher code = Pattern.compile("\"bindValidateCode\":\"(\\d+)\"").matcher(http("GET", "bind/bindcode/" + user.getUid(), null));
        assertTrue(code.find());
        Backend.boxBinds(code.group(1), deviceId);
        phone.launch();
        assertTrue(phone.top() instanceof MainActivity);
        // Every test starts only once the tab shows the box as 在线.
        until("the box's status", () -> phone.text("tv_cup_status").equals("在线"));
    }

    @After
    public void quit() {
        phone.close();
    }

    /** Boil, keep warm at a temperature set on the bar, stop, and the box going offline each show on the tab. */
    @Test
    public void commandsChangeWhatTheTabShowsWhenTheBoxAnswers() throws Exception {
        phone.tap("view_control_left");
        phone.tap("view_boil_container");
        phone.tap("btn_confirm");
        until("boiling", () -> phone.text("tv_action").equals("烧水中"));
        // Boiling always targets 100°C.
        assertEquals("100°C", phone.text("tv_target_temperature"));

        phone.tap("tv_cancel");
        phone.tap("确定");
        // After the stop is confirmed, the tab counts as idle once the common-tea title is visible
        // again.
        until("idle", () -> phone.find("tv_common_tea_title").getVisibility() == View.VISIBLE);

        phone.tap("view_control_left");
        phone.tap("view_warm_container");
        // Touching the far left of the bar picks its lowest temperature, which the tab then shows
        // as 40°C.
        touchAtStart(phone.find("temperature_bar"));
        phone.tap("btn_confirm");
        until("keeping warm", () -> phone.text("tv_action").equals("保温中"));
        assertEquals("40°C", phone.text("tv_target_temperature"));

        // The server is told the box went offline; the tab must then show its status as 未知.
        http("POST", "stub/device/online", "{\"deviceId\":\"" + deviceId + "\",\"online\":false}");
        until("offline", () -> phone.text("tv_cup_status").equals("未知"));
    }

    /** About's test publish (seven taps on the version) goes through the server to the broker and back to the app. */
    @Test
    public void aboutTestPublishComesBack() throws Exception {
        phone.tap("view_setting_container");
        phone.tap("view_about");
        // Seven taps on the version line start the test publish.
        for (int i = 0; i < 7; i++) phone.tap("tv_version");
        // Waits until exactly one messageArrived log for this box carries seq 10. A second copy
        // keeps the count off 1, so the wait times out.
        until("the test messages", () -> ShadowLog.getLogs().stream().filter(l -> l.msg.contains("---messageArrived---")
                && l.msg.contains(deviceId + ":::") && l.msg.contains("\"seq\":10")).count() == 1);
        // The server's log must name the same seq and the topic app/<uid>/<deviceId>.
        assertTrue(Backend.stub().log().contains("[backend] test publish: 10 to app/" + user.getUid() + "/" + deviceId));
    }

    /**
     * Checks done first, then settles 200 ms, for up to 15 s. A lookup's IllegalArgumentException
     * only means not yet; when time runs out, it throws an AssertionError.
     */
    private void until(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            try {
                if (done.getAsBoolean()) return;
            } catch (IllegalArgumentException notShownYet) {
                // the view isn't visible yet
            }
            phone.settle(200);
        }
        throw new AssertionError("no " + what + " within 15 s");
    }

    /** A finger down and up at the bar's left end, its lowest temperature. */
    private void touchAtStart(View bar) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, the up comes 50 ms later, and both sit at x 0 on the
        // bar's vertical middle.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, bar.getHeight() / 2f, 0));
        phone.settle(100);
    }

    /**
     * Unlike a plain request, any reply without "code":0 throws an IOException naming the path, so
     * a failed bind or offline call stops the test at once.
     */
    private String http(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.stub().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", user.getAccessToken());
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!reply.contains("\"code\":0")) throw new IOException(path + ": " + reply);
        return reply;
    }
}
