/*
 * Drives the device management screens through Phone while the test sets up state on the stub
 * backend directly over HTTP. Setup signs in a new random number, marks the guide finished, binds
 * two boxes through the bind-code endpoint, opens the list, and waits for both names. Each test
 * then taps through the UI and checks the result in up to three places: the master LiveData in
 * UserManager, the backend's device list or call log, and the text or toasts on screen. The static
 * LiveData values are reset before and after each test because they outlive a single test
 * instance.
 */
package com.belveza.box.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ble.MqttLiveData;
import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.Device;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Device management from the Setting hub, with two boxes bound to the user through the box stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementTest {

    private final Phone phone = new Phone();

    private User user;

    /**
     * Device ids of the two bound boxes, built from the account's own random number with the
     * prefixes DA and DB, so each run binds ids the stub backend has not seen.
     */
    private String first, second;

    /** A signed-in user binds two boxes (the first becomes master) and opens 设备管理, which lists both. */
    @Before
    public void twoBoxesListed() throws Exception {
        newProcess();
        // Every stored pref is cleared before welcomeState is written, so nothing from an earlier
        // test carries over.
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        // The suffix is 1000 plus a value below 8999, truncated, so it falls between 1000 and 9998
        // and always gives an 11-digit number.
        String number = "1370000" + (int) (1000 + Math.random() * 8999);
        Backend.signIn(number);
        user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        first = "DA" + number;
        second = "DB" + number;
        bind(first, "客厅茶饮机");
        bind(second, "卧室茶饮机");
        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("view_manage");
        // until swallows the IllegalArgumentException that find throws while a name is not shown,
        // so this polls until both rows are present.
        until("both boxes", () -> phone.find("客厅茶饮机") != null && phone.find("卧室茶饮机") != null);
    }

    @After
    public void quit() {
        // The process-wide LiveData values are cleared again here, so the next test class does not
        // start with this user's master or notice.
        phone.close();
        newProcess();
    }

    /** What a new app process starts with: no master box and no unbind notice from an earlier user's boxes. */
    private static void newProcess() {
        UserManager.masterDeviceLiveData.setValue(null);
        MqttLiveData.INSTANCE.getUnbindMessage().setValue(null);
    }

    /** The other box becomes master, is renamed, the first is unbound, and the master taken by another account shows the notice. */
    @Test
    public void masterRenameUnbindAndTheNotice() throws Exception {
        phone.tap("卧室茶饮机");
        phone.tap("btn_master");
        // Waits until both sides agree: the app's master LiveData holds the second id, and the
        // backend's device list flags that entry with isMasterDevice true. The [^}]* in the regex
        // keeps the flag inside the same device object.
        until("the new master", () -> second.equals(masterId()) && http("GET", "device/" + user.getUid() + "/devicelist", null)
                .matches(".*\"deviceId\":\"" + second + "\"[^}]*\"isMasterDevice\":true.*"));

        phone.tap("view_name_container");
        phone.tap("btn_custom");
        phone.type("edt_txt_name", "茶室");
        phone.tap("btn_action");
        // A rename is confirmed only by the success toast. The name row is checked after going
        // back to the detail page.
        until("the new name", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        phone.tap("img_back");
        assertEquals("茶室", phone.text("tv_name"));
        phone.tap("img_back");

        phone.tap("客厅茶饮机");
        phone.tap("btn_action");
        phone.tap("确定");
        // Here the success path is find throwing IllegalArgumentException once the first box's row
        // is gone. The exception is caught inside the lambda because until would otherwise treat
        // it as not yet and keep polling.
        until("the list without the first box", () -> {
            try {
                phone.find("客厅茶饮机");
                return false;
            } catch (IllegalArgumentException gone) {
                return phone.find("茶室") != null;
            }
        });

        // The stub's take endpoint gives the master box to another account without any tap in the
        // app. The test then waits for the notice, expects the master LiveData to be cleared, and
        // expects agree to lead back to MainActivity.
        http("POST", "stub/device/take", "{\"deviceId\":\"" + second + "\"}");
        until("the notice", () -> phone.text("content_text").equals("设备已被其他账号绑定"));
        assertNull(UserManager.masterDeviceLiveData.getValue());
        phone.tap("tv_agree");
        assertTrue(phone.top() instanceof MainActivity);
    }

    /** A custom name is 2 to 8 Chinese characters and no other box's; a refused name is never sent. */
    @Test
    public void customNameRules() throws Exception {
        phone.tap("卧室茶饮机");
        phone.tap("view_name_container");
        phone.tap("btn_custom");
        // Each refused name is tried in turn: one Latin letter, one character, nine characters,
        // and characters mixed with a Latin letter. Each must give the same toast, and the name is
        // used as the assertion message.
        for (String wrong : new String[]{"A", "茶", "一二三四五六七八九", "茶A室"}) {
            phone.type("edt_txt_name", wrong);
            phone.tap("btn_action");
            assertEquals(wrong, "名称须为2到8个汉字", ShadowToast.getTextOfLatestToast());
        }
        // A name that the other box already has is refused with its own toast. The field is
        // emptied, and the stub log must contain no rename call for this user.
        phone.type("edt_txt_name", "客厅茶饮机");
        phone.tap("btn_action");
        assertEquals("该名称已存在，请重新设置", ShadowToast.getTextOfLatestToast());
        assertEquals("", phone.text("edt_txt_name"));
        assertFalse(Backend.stub().log().stream().anyMatch(l -> l.contains("/device/" + user.getUid() + "/rename")));
    }

    /** A box taken by another account answers the app's call with code 2051: the master is cleared and the notice shows. */
    @Test
    public void takenBoxAnswers2051() throws Exception {
        // Setup leaves the first box as master. The second box is taken by another account before
        // the user tries to make it master, so the PUT is answered with 2051.
        assertEquals(first, masterId());
        http("POST", "stub/device/take", "{\"deviceId\":\"" + second + "\"}");
        phone.tap("卧室茶饮机");
        phone.tap("btn_master");
        until("the notice", () -> phone.text("content_text").equals("关联的设备已被别人绑定"));
        assertNull(UserManager.masterDeviceLiveData.getValue());
        // The expected stub log line holds the method and path, the reply code after an arrow, and
        // the device id.
        assertTrue(Backend.stub().log().stream().anyMatch(l -> l.contains("PUT /device/master/set") && l.contains("-> 2051") && l.contains(second)));
        phone.tap("tv_agree");
        assertTrue(phone.top() instanceof MainActivity);
    }

    /**
     * Returns null when no master is set, which is why the tests call equals on the known id
     * rather than on this result.
     */
    private String masterId() {
        Device master = UserManager.masterDeviceLiveData.getValue();
        return master == null ? null : master.getDeviceId();
    }

    /** The box presents a bind code the user's app got, as after the BLE steps. */
    private void bind(String deviceId, String name) throws IOException {
        // Fetches the user's current bind code and pulls its digits out of the JSON with a regex.
        // The stub's bind endpoint then attaches the box id and name through that code.
        Matcher code = Pattern.compile("\"bindValidateCode\":\"(\\d+)\"").matcher(http("GET", "bind/bindcode/" + user.getUid(), null));
        assertTrue(code.find());
        http("POST", "stub/device/bind", "{\"bindCode\":\"" + code.group(1) + "\",\"deviceId\":\"" + deviceId + "\",\"name\":\"" + name + "\"}");
    }

    private void until(String what, BooleanSupplier done) throws InterruptedException {
        // Polls for up to 15 s, checking the condition and then letting the app run 200 ms through
        // settle. An IllegalArgumentException from a view lookup counts as not done yet, while any
        // other exception fails at once.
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

    private String http(String method, String path, String body) {
        try {
            // Calls the stub backend directly, sending the signed-in user's token as a header. Any
            // I/O failure, or a reply without "code":0, is turned into an AssertionError, so the
            // lambdas in until need no checked exceptions.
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
            // This is a plain substring test, so a reply such as "code":2051 fails here.
            if (!reply.contains("\"code\":0")) throw new IOException(path + ": " + reply);
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
