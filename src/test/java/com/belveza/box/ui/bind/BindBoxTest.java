/*
 * Exercises BLE binding and a Wi-Fi reset with a BleBox in the phone's range, Phone driving the
 * screens and Backend holding the account. Setup clears static state that outlives a test (master
 * device, MQTT unbind message, preferences), signs in a random number and places the box. Teardown
 * closes the phone and clears the master device and EventBus sticky events. Screens change
 * asynchronously, so each wait goes through until, which polls a condition while the looper
 * settles. The network the box joined is finally checked in the server's device list over plain
 * HTTP.
 */
package com.belveza.box.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ble.MqttLiveData;
import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.device.DeviceActivity;
import com.belveza.box.ui.wifi.WifiActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.box.BleBox;

/** A new box bound over BLE from 设备管理, and a bound box's Wi-Fi reset, with the box stand-in in the phone's range. */
@RunWith(RobolectricTestRunner.class)
public class BindBoxTest {

    private final Phone phone = new Phone();

    /**
     * Set in signedIn; http sends its access token.
     */
    private User user;

    /**
     * Built per test and named from the phone number, so each run's box differs; it offers two
     * networks, each with a password and a number.
     */
    private BleBox box;

    @Before
    public void signedIn() throws Exception {
        // These statics outlive a test; clearing them keeps an earlier test's box from showing as
        // bound.
        UserManager.masterDeviceLiveData.setValue(null);
        MqttLiveData.INSTANCE.getUnbindMessage().setValue(null);
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        // Math.random()*8999 stays below 8999, so the suffix runs from 1000 to 9998 and accounts
        // rarely repeat across tests.
        String number = "1360000" + (int) (1000 + Math.random() * 8999);
        Backend.signIn(number);
        user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        box = new BleBox("B" + number, "A4:C1:38:00:00:01").network("home-wifi", "12345678", -48).network("office", "teatime88", -72);
        // The box is placed before launch so the scan can find it.
        phone.near(box).launch();
    }

    @After
    public void quit() {
        phone.close();
        UserManager.masterDeviceLiveData.setValue(null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Add → steps 1–2 → the location request → the box found → connect → a name → a network: a wrong password first. */
    @Test
    public void bindNewBox() throws Exception {
        phone.tap("view_setting_container");
        phone.tap("view_manage");
        phone.tap("btn_add");
        phone.tap("btn_next");
        phone.tap("btn_next");
        until("the box in the scan", () -> phone.find(box.device.getName()) != null);
        phone.tap(box.device.getName());
        phone.tap("btn_confirm");
        // Pairing runs in the background; btn_next turns enabled once it is done.
        until("paired", () -> phone.find("btn_next").isEnabled());
        phone.tap("btn_next");
        phone.tap("btn_parlor");
        phone.tap("btn_action");
        until("the box's networks", () -> phone.top() instanceof WifiActivity && phone.find("home-wifi") != null);
        phone.tap("home-wifi");
        // An empty password goes first, so the box refuses it and the app toasts before the right
        // one is tried.
        phone.type("edt_txt_password", "");
        phone.tap("btn_action");
        // Waits for that exact toast text.
        until("the box's refusal", () -> "网络无法连接,请检查Wifi信息后重试.".equals(ShadowToast.getTextOfLatestToast()));
        phone.type("edt_txt_password", "12345678");
        phone.tap("btn_action");
        until("the device list with the box", () -> phone.top() instanceof DeviceActivity && phone.find("客厅") != null);
        assertEquals("绑定设备成功", ShadowToast.getTextOfLatestToast());
        // The newly bound box becomes the master device.
        assertEquals(box.deviceId, UserManager.masterDeviceLiveData.getValue().getDeviceId());
        // Checked on the server too: the stored device lists the network the box joined.
        assertTrue(http("device/" + user.getUid() + "/devicelist").contains("\"wifiAccessPointName\":\"home-wifi\""));
    }

    /** A bound box's info → Wi-Fi: the app finds the box by its Bluetooth name, connects and sends the new network. */
    @Test
    public void resetWifi() throws Exception {
        phone.tap("view_setting_container");
        phone.tap("view_manage");
        phone.tap("btn_add");
        phone.tap("btn_next");
        phone.tap("btn_next");
        until("the box in the scan", () -> phone.find(box.device.getName()) != null);
        phone.tap(box.device.getName());
        phone.tap("btn_confirm");
        until("paired", () -> phone.find("btn_next").isEnabled());
        phone.tap("btn_next");
        phone.tap("btn_study");
        phone.tap("btn_action");
        until("the box's networks", () -> phone.top() instanceof WifiActivity && phone.find("home-wifi") != null);
        phone.tap("home-wifi");
        phone.type("edt_txt_password", "12345678");
        phone.tap("btn_action");
        // The box is now listed under the room chosen while binding, 书房.
        until("the device list with the box", () -> phone.top() instanceof DeviceActivity && phone.find("书房") != null);

        phone.tap("书房");
        phone.tap("view_ip_inner");
        phone.tap("btn_confirm");
        until("the box's networks", () -> phone.top() instanceof WifiActivity && phone.find("office") != null);
        phone.tap("office");
        phone.type("edt_txt_password", "teatime88");
        phone.tap("btn_action");
        until("back at the device list", () -> phone.top() instanceof DeviceActivity);
        assertEquals("绑定设备成功", ShadowToast.getTextOfLatestToast());
        // box.joined reports the network the box last accepted.
        assertEquals("office", box.joined());
        assertTrue(http("device/" + user.getUid() + "/devicelist").contains("\"wifiAccessPointName\":\"office\""));
    }

    /**
     * Polls up to 100 times with a 100 ms settle between tries, about 10 s of looper time; a
     * lookup throwing IllegalArgumentException or IllegalStateException counts as not yet.
     */
    private void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try {
                if (done.getAsBoolean()) return;
            } catch (IllegalArgumentException | IllegalStateException notYet) {
                // not on the screen yet
            }
            phone.settle(100);
        }
        // The message names the condition that never came true.
        throw new AssertionError("no " + what + " within 10 s");
    }

    private String http(String path) throws IOException {
        // Builds the URL from box.api.url plus the path and sends the user's token header;
        // HttpURLConnection throws from getInputStream on an error status, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("box.api.url") + path).openConnection();
        c.setRequestProperty("token", user.getAccessToken());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
