/*
 * Fills a bound box with reminders through the app and the Backend, then checks the reminder
 * overview's counts and the alarm list's delete and clear-all actions. Alarms and a calendar entry
 * are added from the Setting hub's screens. A voice mail is pushed as if the box had sent it, so
 * all three counters have something to count. After clearing, the overview is reopened and the
 * first box's unconfirmed lists must be empty.
 */
package com.belveza.box.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.http.response.GetRemindListResponse;
import com.belveza.box.launcher.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The reminder overview (the Setting hub's 消息 row) and a box's alarm list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMessageTest {

    private final Phone phone = new Phone();

    @After
    public void close() {
        phone.close();
    }

    /**
     * Adds one alarm called name from the open alarm list, then waits 1500 ms so the save is done
     * before the next step.
     */
    private void addAlarm(String name) throws InterruptedException {
        phone.tap("btn_add");
        phone.tap("view_name");
        phone.type("edt_txt_name", name);
        phone.tap("btn_action");
        phone.tap("btn_action");
        phone.settle(1500);
    }

    /** Two alarms, a calendar entry and the box's voice mail are counted; one alarm is deleted from the box's list. */
    @Test
    public void theOverviewCountsTheBoxsRemindersAndOneIsDeleted() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000123");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // Gets the bind code by running BindCodeCoroutine through UserManager.fetchLiveData,
        // waiting for it and unwrapping the success value, then binds box-123 with that code.
        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), "box-123");
        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("img_alarm");
        addAlarm("起床");
        addAlarm("午休");
        phone.back();
        phone.tap("img_calendar");
        phone.tap("btn_add");
        phone.type("edit_name", "年会");
        phone.tap("btn_save");
        phone.settle(1500);
        phone.back();
        // Pushes a voice event from box-123 so the overview counts one voice mail.
        Backend.boxActs("voice", "{\"deviceId\":\"box-123\",\"text\":\"http://127.0.0.1/v.aac\",\"length\":5}");

        phone.tap("img_message");
        phone.settle(1500);
        assertTrue(phone.top() instanceof DeviceMessageActivity);
        assertEquals("2", phone.text("alarm_count_text"));
        assertEquals("1", phone.text("calendar_count_text"));
        assertEquals("1", phone.text("message_count_text"));

        phone.tap("alarm_view");
        phone.settle(1500);
        assertTrue(phone.top() instanceof DeviceMessageListActivity);
        assertEquals(2, ((DeviceMessageListActivity) phone.top()).getViewModel().alarms.size());
        // Deletes the first listed alarm, 起床, so 午休 becomes the first text shown.
        phone.tap("image_view");
        phone.tap("btn_confirm");
        phone.settle(1500);
        assertEquals("闹钟删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("午休", phone.text("text_view"));
        phone.back();

        // On the overview, btn_action clears every reminder of the box.
        phone.tap("btn_action");
        phone.settle(1500);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        phone.back();
        phone.tap("img_message");
        phone.settle(1500);
        // Reads the first box in the reopened overview's message list.
        GetRemindListResponse.DeviceBody.Body box = ((DeviceMessageActivity) phone.top()).messages.get(0);
        assertTrue(box.getClockUnconfirmedList().isEmpty() && box.getCalendarUnconfirmedList().isEmpty()
                && box.getVoiceMailUnconfirmedList().isEmpty());
    }
}
