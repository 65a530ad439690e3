/*
 * Robolectric tests that drive the app's tea screens through Phone against the server at
 * Backend.stub(). Each test first calls start, which signs a user in, stores their common-tea
 * codes on the server, optionally binds a box, and launches the app. The tests then tap through
 * the UI and check three things: screen text, toasts, and the server's log, which savedCommonTeas
 * reads. Later steps depend on the user field that start sets, because call sends that user's
 * token. After each test, quit closes the app and resets the app-wide live data.
 */
package com.belveza.box.ui.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ble.MqttLiveData;
import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.wuyou.WuYouFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class TeasTest {

    /**
     * A single Phone serves the whole test, so every tap, lookup and settle acts on the app that
     * start launched.
     */
    private final Phone phone = new Phone();

    /**
     * Set by start from UserManager after sign-in; call, savedCommonTeas and the bind steps read
     * it, so they only work after start.
     */
    private User user;

    /** A signed-in user who finished the guide, with these common teas (codes) on the server, starts the app. */
    private void start(String phoneNumber, String commonTeas) throws Exception {
        start(phoneNumber, commonTeas, null);
    }

    /** The same, with that box bound (the BLE steps' part, through the stand-in) unless deviceId is null. */
    private void start(String phoneNumber, String commonTeas, String deviceId) throws Exception {
        // Clearing first drops any preferences an earlier test wrote, so each launch sees the same
        // prefs with only welcomeState set to true.
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        // Clears any device status still held from an earlier test before this user's app starts.
        MqttLiveData.INSTANCE.getDeviceStatus().setValue(null);
        Backend.signIn(phoneNumber);
        user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // The body carries all codes as one comma-separated string, e.g. "T01,T02,T03", or an
        // empty string for no common teas.
        call("POST", "tea/user_list/" + user.getUid(), "{\"teaIds\":\"" + commonTeas + "\"}");
        if (deviceId != null) {
            String bindReply = call("GET", "bind/bindcode/" + user.getUid(), null);
            // The bind code is taken out of the raw JSON reply. The assert uses the reply as its
            // message, so a reply without a code shows what the server sent.
            Matcher code = Pattern.compile("\"bindValidateCode\":\"(\\d+)\"").matcher(bindReply);
            assertTrue(bindReply, code.find());
            Backend.boxBinds(code.group(1), deviceId);
        }
        // Launch comes last, so the app's first requests find the sign-in, guide, common teas and
        // binding already on the server.
        phone.launch();
    }

    /** The app's singletons outlive the test: the next one starts with no box and no status. */
    @After
    public void quit() {
        phone.close();
        UserManager.masterDeviceLiveData.setValue(null);
        MqttLiveData.INSTANCE.getDeviceStatus().setValue(null);
    }

    /**
     * Checks done first, then waits 200 ms through settle after every miss, for up to 15 s. An
     * IllegalArgumentException from a view lookup counts as a miss, not a failure. When time runs
     * out, it throws an AssertionError naming what never appeared.
     */
    private void until(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; phone.settle(200)) {
            try {
                if (done.getAsBoolean()) return;
            } catch (IllegalArgumentException notShownYet) {
                // not on the screen yet
            }
        }
        throw new AssertionError("no " + what + " within 15 s");
    }

    /**
     * Sends a raw request with the signed-in user's token and returns the reply text unchecked.
     * Only a non-null body is written, so GETs carry none. An HTTP error status makes
     * getInputStream throw an IOException.
     */
    private String call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.stub().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", user.getAccessToken());
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The user's common teas as the stand-in last saved them. */
    private String savedCommonTeas() throws IOException {
        // Walks the log from its end, so the newest save for this user wins. It returns that whole
        // log line, e.g. one ending "[T03, T01, T02]", or "" when nothing was saved, which fails
        // any endsWith check.
        List<String> log = Backend.stub().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains("common teas of user " + user.getUid() + ":")) return log.get(i);
        }
        return "";
    }

    private TeaRecommendFragment openCommonTeas() throws InterruptedException {
        phone.tap("tv_common_tea_more");
        phone.settle(1000);
        // Assumes the common-tea screen is the second fragment; anything else there fails with a
        // ClassCastException.
        return (TeaRecommendFragment) phone.fragments().get(1);
    }

    /** WuYou's tea list opens a tea by name and by search, and its tea info adds it as a common tea. */
    @Test
    public void teaListOpensTeaInfoWhichAddsCommonTea() throws Exception {
        // Starting with no common teas makes tea info offer to add the tea.
        start("13800000151", "");
        phone.tap("view_control_left");
        phone.tap("view_brew_container");
        phone.settle(1000);
        assertTrue(phone.fragments().get(1) instanceof TeaListFragment);
        phone.tap("view_search_container");
        // The search for 菊花 must list 菊花茶, and opening it must show that title.
        phone.type("edit_search", "菊花");
        phone.settle(1000);
        phone.tap("菊花茶");
        phone.settle(1000);
        assertEquals("菊花茶", phone.text("title_text"));
        phone.back();
        // Back leaves tea info; cancelling the search brings back the full list, where 碧螺春 is
        // tapped.
        phone.tap("tv_cancel");
        phone.tap("碧螺春");
        phone.settle(1000);
        assertTrue(phone.fragments().get(1) instanceof TeaInfoFragment);
        assertEquals("添加常用饮品", phone.text("tv_action"));

        phone.tap("tv_action");
        phone.settle(1000);
        assertEquals("取消常用饮品", phone.text("tv_action"));
        // With an empty list beforehand, the saved list is exactly [T02], which ties 碧螺春 to code
        // T02.
        assertTrue(savedCommonTeas().endsWith("[T02]"));
        // Besides the server, the app's own UserManager.teaList must now begin with the new tea.
        assertEquals("T02", UserManager.teaList.get(0).getCode());
    }

    /** Dragging a common tea before another and saving keeps the new order on the server. */
    @Test
    public void commonTeasAreReorderedByDrag() throws Exception {
        start("13800000152", "T01,T02,T03");
        openCommonTeas();
        // With T01,T02,T03 stored, dragging 祁门红茶 before 西湖龙井 must give T03,T01,T02. So the drag
        // moves the third tea to the front.
        phone.drag("祁门红茶", "西湖龙井");
        // After a drag, the manage button turns into 保存; tapping it saves and turns it back into
        // 管理.
        assertEquals("保存", phone.text("tv_manage"));
        phone.tap("tv_manage");
        phone.settle(1000);
        assertTrue(savedCommonTeas(), savedCommonTeas().endsWith("[T03, T01, T02]"));
        assertEquals("管理", phone.text("tv_manage"));
    }

    /** At twelve common teas a thirteenth is refused, on the common-tea screen and on tea info alike. */
    @Test
    public void aThirteenthCommonTeaIsRefused() throws Exception {
        // Twelve codes, T03 to T14, fill the limit; 碧螺春 (T02) is not among them.
        start("13800000153", "T03,T04,T05,T06,T07,T08,T09,T10,T11,T12,T13,T14");
        TeaRecommendFragment common = openCommonTeas();
        phone.tap("tv_manage");
        phone.settle(1000);
        phone.tap("碧螺春");
        assertEquals("最多只能添加12个", ShadowToast.getTextOfLatestToast());
        // The refused tap must leave the view model's list at exactly twelve.
        assertEquals(12, common.getViewModel().commonTeas.size());
        phone.back();

        phone.tap("view_find_container");
        phone.settle(1000);
        phone.tap("碧螺春");
        phone.settle(1000);
        // Resetting the toasts keeps the first refusal from satisfying the second check.
        ShadowToast.reset();
        phone.tap("tv_action");
        phone.settle(500);
        assertEquals("最多只能添加12个", ShadowToast.getTextOfLatestToast());
        assertEquals("添加常用饮品", phone.text("tv_action"));
        // The newest save still ends with T14, so tea info saved nothing new.
        assertTrue(savedCommonTeas().endsWith("T14]"));
    }

    /** Tea info brews the tea on the bound box; the WuYou tab then shows the brew from the box's status. */
    @Test
    public void teaInfoBrewsOnTheBox() throws Exception {
        start("13800000154", "T02", "BOX-154");
        // Waits until the bound box is online and the tab offers the common tea.
        until("the box", () -> phone.text("tv_cup_status").equals("在线") && phone.find("tv_tea") != null);

        phone.tap("tv_tea");
        phone.settle(1000);
        phone.tap("btn_start");
        // After the toast the app must be back on WuYou. The server log must hold a control line
        // naming BOX-154 and the tea by name.
        until("the command sent", () -> "指令发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(phone.fragments().get(1) instanceof WuYouFragment);
        assertTrue(Backend.stub().log().stream().anyMatch(l -> l.contains("control BOX-154") && l.contains("brew=碧螺春")));
        // The tab reads the box's status over REST, as it does whenever its MQTT link comes up.
        ((WuYouFragment) phone.fragments().get(1)).getViewModel().getDeviceStatusTrigger().setValue(true);
        // The tab shows 正在泡制 with the tea's name only once it has the box's status.
        until("the brew", () -> phone.text("tv_doing_title").equals("正在泡制") && phone.text("tv_action").equals("碧螺春"));
    }

    /** The encyclopedia pages a category's teas on scroll and opens one. */
    @Test
    public void encyclopediaPagesAndOpensATea() throws Exception {
        start("13800000155", "");
        // Opens the encyclopedia activity directly by class name rather than through taps.
        phone.open("com.belveza.box.ui.tea.TeaActivity", "");
        phone.settle(1000);
        TeaActivity encyclopedia = (TeaActivity) phone.top();
        assertEquals(20, encyclopedia.teas.size());
        phone.scroll("recycler_view");
        phone.settle(1000);
        // The first page holds 20 teas; scrolling the list loads the next page, which adds one
        // more.
        assertEquals(21, encyclopedia.teas.size());

        phone.tap("狗牯脑");
        phone.settle(1000);
        assertTrue(phone.top() instanceof TeaDetailActivity);
        // The detail screen shows the tea's name in text_view5 and its place of origin in
        // text_view6.
        assertEquals("狗牯脑", phone.text("text_view5"));
        assertEquals("江西遂川", phone.text("text_view6"));
    }
}
