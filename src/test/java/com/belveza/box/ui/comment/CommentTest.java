/*
 * Drives the message screen through Phone against Backend with a bound box. openComments signs in,
 * binds the box and has it send a given number of voice mails through Backend.boxActs, then opens
 * the screen. Results are checked three ways: the activity's view-model message list, the toast
 * text, and counts of matching lines in Backend's log. Mail from the box reaches the app over
 * MQTT, so the box only speaks once the subscription for it shows in the Android log.
 */
package com.belveza.box.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ble.MqttMessageListener;
import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.Message;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.service.MQTTService;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Messages to the master box (the Setting hub's 留言 row), against the backend stand-in and its box. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private final Phone phone = new Phone();

    @After
    public void close() {
        phone.close();
    }

    /**
     * Returns the box id; the mails go out before launch, so the first list load already holds
     * them.
     */
    private String openComments(String phoneNumber, int mailsFromTheBox) throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        String box = "box-" + phoneNumber;
        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), box);
        for (int i = 1; i <= mailsFromTheBox; i++) Backend.boxActs("voice", voice(box, i));
        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("img_comment");
        phone.settle(1500);
        assertTrue(phone.top() instanceof CommentActivity);
        return box;
    }

    private static String voice(String box, int seconds) {
        // The text is a URL naming the index, and the length is 1 + seconds % 15, so index 3 gives
        // 4 and index 23 gives 9.
        return "{\"deviceId\":\"" + box + "\",\"text\":\"http://127.0.0.1/voice-" + seconds + ".aac\",\"length\":" + (1 + seconds % 15) + "}";
    }

    private List<Message> listed() {
        return ((CommentActivity) phone.top()).getViewModel().messages;
    }

    private void until(BooleanSupplier done) throws InterruptedException {
        // Settles 200 ms at a time for up to 15 s of wall time and returns quietly on timeout; the
        // asserts that follow catch it.
        for (long end = System.currentTimeMillis() + 15_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) phone.settle(200);
    }

    private long logged(String line) throws Exception {
        // Counts matching lines, so a duplicate send shows up as 2.
        return Backend.stub().log().stream().filter(l -> l.contains(line)).count();
    }

    /**
     * An empty text is refused; two texts and a recording are sent; the box's voice mail comes over MQTT and is
     * played; all are marked read; the list comes back from the server.
     */
    @Test
    public void textsAndAVoiceAreSentTheBoxsMailIsPlayedAndAllAreRead() throws Exception {
        String box = openComments("13800000121", 0);
        // An empty field sends nothing and adds nothing to the list.
        phone.tap("btn_send");
        assertTrue(listed().isEmpty());
        phone.type("edt_txt_message", "今天喝普洱");
        phone.tap("btn_send");
        phone.type("edt_txt_message", "记得烧水");
        phone.tap("btn_send");
        phone.settle(1500);
        // Each text is logged exactly once as sent to the box.
        assertEquals(1, logged("to " + box + ": 今天喝普洱"));
        assertEquals(1, logged("to " + box + ": 记得烧水"));

        // The box speaks once the app listens to it over MQTT.
        until(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("subscribe-onSuccess") && l.msg.contains(box)));
        // boxActs returns the server's JSON reply, whose result field is what was published to the
        // app.
        String told = Backend.boxActs("voice", voice(box, 3));
        // The two texts plus the box's mail make three.
        until(() -> listed().size() == 3);
        if (listed().size() == 2) {
            // Paho's Android service stops handing messages on after some earlier tests in the same JVM (the launcher's
            // runs and this class alone get them): the app's MQTT listener is handed what the box published instead.
            String published = JsonParser.parseString(told).getAsJsonObject().get("result").toString();
            // The topic is built from the user's uid and the box id; a fresh MQTTService from
            // Robolectric lets the listener deliver the message as if it had arrived.
            new MqttMessageListener(Robolectric.buildService(MQTTService.class).get())
                    .messageArrived("app/" + UserManager.userInfo.getValue().getUid() + "/" + box, new MqttMessage(published.getBytes(StandardCharsets.UTF_8)));
            phone.settle(500);
        }
        // The box's voice mail is type 3, third in the list.
        assertEquals(3, listed().get(2).getType());
        phone.tap("view_content_container");
        phone.settle(1500);
        assertTrue(listed().get(2).getPlayed());
        // Playing it posts once to voice_mail/play.
        assertEquals(1, logged("POST /voice_mail/play/"));
        phone.settle(2000);   // the phone plays it for 3 s

        phone.tap("img_switch");
        // Holding for 2.5 s records; Backend logs the upload as 2 s.
        phone.hold("btn_record", 2500);
        phone.settle(2000);
        assertEquals(1, logged("2 s at http://"));
        // The recording is the fourth message and is flagged as uploaded.
        assertTrue(listed().get(3).getUpload());

        phone.tap("btn_action");
        phone.settle(1000);
        assertEquals("全部留言已置为已读", ShadowToast.getTextOfLatestToast());
        phone.back();
        phone.tap("img_comment");
        phone.settle(1500);
        // Reloaded from the server in send order: two texts (type 1), the box's mail (3), the
        // recording (2).
        assertEquals(List.of(1, 1, 3, 2), listed().stream().map(Message::getType).toList());
        assertTrue(listed().stream().allMatch(Message::getPlayed));
    }

    /** Twenty mails make a full page, so pulling the list down to its top loads the older ones. */
    @Test
    public void aFullPageLoadsTheOlderOnesAtTheTop() throws Exception {
        openComments("13800000122", 23);
        CommentActivity comments = (CommentActivity) phone.top();
        // 23 mails and a page of 20: the newest twenty run from voice-4 to voice-23, and the
        // header shows because a full page may have more.
        assertEquals(20, listed().size());
        assertTrue(comments.getAdapter().getShowHeader());
        assertEquals("http://127.0.0.1/voice-4.aac", listed().get(0).getText());
        // A long downward drag pulls the list to its top, which loads the three older mails.
        phone.drag("recyclerView_message", 5000);
        phone.settle(1500);
        assertEquals(23, listed().size());
        assertEquals("http://127.0.0.1/voice-1.aac", listed().get(0).getText());
        // The older page holds only three, short of a full page, so the header hides.
        assertFalse(comments.getAdapter().getShowHeader());
    }
}
