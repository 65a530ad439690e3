/*
 * Runs the alarm list, add, edit and delete through the UI with Phone, which launches the app and
 * taps views by id name or by shown text. Each test signs in a fresh number, finishes the guide on
 * Backend, optionally binds a box, and opens the alarm screen from the Setting hub. Assertions
 * read the form's view model and the visible TextViews. The close hook shuts Phone after every
 * test.
 */
package com.belveza.box.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The alarm jobs from the Setting hub, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * One Phone per test instance; close shuts it so screens do not carry into the next test.
     */
    private final Phone phone = new Phone();

    @After
    public void close() {
        phone.close();
    }

    private void openAlarms(String phoneNumber, boolean withBox) throws Exception {
        // Clearing the shared preferences and marking the welcome pages seen makes launch skip
        // them.
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        User user = UserManager.userInfo.getValue();
        // The uid and access token come from the sign-in just done; finishGuide needs both.
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        if (withBox) {
            // The box id is built from the phone number, so each test binds a distinct box.
            Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), "box-" + phoneNumber);
        }
        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("img_alarm");
        // Lets the alarm list's load and the activity start finish before the check.
        phone.settle(1000);
        assertTrue(phone.top() instanceof AlarmActivity);
    }

    /** Drags the wheel by whole items (positive: later ones). */
    private void turn(String wheel, int items) throws InterruptedException {
        // Dragging up moves to later items, hence the minus sign; two items of a 60 px item height
        // drag -120 px.
        phone.drag(wheel, -Math.round(items * ((WheelView) phone.find(wheel)).getItemHeight()));
    }

    private void name(String name) throws InterruptedException {
        phone.tap("view_name");
        phone.type("edt_txt_name", name);
        // This btn_action confirms the name dialog; the caller's next btn_action saves the alarm.
        phone.tap("btn_action");
    }

    private String actionTime() {
        // Read from the form's model; the tests compare only its first five characters with the
        // list.
        return ((AlarmAddActivity) phone.top()).getViewModel().currentAlarm.getActionTime();
    }

    private boolean shows(String text) {
        // Exact text match on any visible TextView, so a longer text containing it does not count.
        return phone.visible().stream().anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** Two alarms are added (one on weekdays, with a ringtone), one renamed and re-timed, the other deleted. */
    @Test
    public void alarmsAreAddedEditedAndDeleted() throws Exception {
        openAlarms("13800000141", true);
        phone.tap("btn_add");
        // Two items on options2 moves the time away from the default before the save.
        turn("options2", 2);
        name("起床");
        phone.tap("btn_action");
        phone.settle(1500);
        assertTrue(phone.top() instanceof AlarmActivity);
        assertTrue(shows("起床"));

        phone.tap("btn_add");
        phone.tap("view_repeat");
        for (String day : new String[]{"view_monday", "view_tuesday", "view_wednesday", "view_thursday", "view_friday"}) {
            phone.tap(day);
        }
        phone.tap("btn_confirm");
        // The five weekday ticks make a label joining the days in Monday-first order.
        assertEquals("周一、周二、周三、周四、周五", phone.text("repeat_text"));
        name("午休");
        phone.tap("view_ringtone");
        phone.tap("古筝");
        phone.tap("btn_action");
        // Picking 古筝 stores the ringtone as the path bells/3.mp3, which the label shows.
        assertEquals("bells/3.mp3", phone.text("ringtone_text"));
        phone.tap("btn_action");
        phone.settle(1500);
        assertTrue(shows("周一、周二、周三、周四、周五"));

        phone.tap("起床");
        String before = actionTime();
        // Five items on options3 shifts the time, so before and after must differ.
        turn("options3", 5);
        name("早起");
        String after = actionTime();
        assertNotEquals(before, after);
        phone.tap("btn_action");
        phone.settle(1500);
        // The list must show the new name and time and neither the old name nor the old time.
        assertTrue(shows("早起") && shows(after.substring(0, 5)));
        assertFalse(shows("起床") || shows(before.substring(0, 5)));

        phone.tap("午休");
        assertEquals("周一、周二、周三、周四、周五", phone.text("repeat_text"));
        phone.tap("btn_delete");
        phone.tap("btn_confirm");
        phone.settle(1500);
        assertTrue(phone.top() instanceof AlarmActivity);
        assertFalse(shows("午休"));
        assertTrue(shows("早起"));
    }

    /** With the weekday alarm deleted, the one-off alarm left shows no weekdays. */
    @Test
    public void oneOffAlarmLeftAfterADeleteShowsNoDays() throws Exception {
        openAlarms("13800000143", true);
        User user = UserManager.userInfo.getValue();
        // JSON prefix shared by both adds; each call appends its own fields and the closing brace.
        String box = "{\"uid\":\"" + user.getUid() + "\",\"deviceId\":\"box-13800000143\",";
        // Alarms created straight on Backend: one repeating with mask 1111100, and one with repeat
        // 1 and no dayOfWeek.
        Backend.call(user.getAccessToken(), "POST", "app/alarm/add", box + "\"content\":\"午休\",\"actionTime\":\"06:00\",\"repeat\":\"4\",\"dayOfWeek\":\"1111100\"}");
        Backend.call(user.getAccessToken(), "POST", "app/alarm/add", box + "\"content\":\"起床\",\"actionTime\":\"07:00\",\"repeat\":\"1\"}");
        // Going back and into the alarm screen again reloads the list with the two new alarms.
        phone.back();
        phone.tap("img_alarm");
        phone.settle(1000);
        phone.tap("午休");
        phone.tap("btn_delete");
        phone.tap("btn_confirm");
        phone.settle(1500);
        assertTrue(shows("起床"));
        // Once the weekday alarm is gone, no row may show the weekday label, so the one left
        // carried no days.
        assertFalse(shows("周一、周二、周三、周四、周五"));
    }

    /** Without a box the stand-in refuses the list and the save, and the screens toast what it says. */
    @Test
    public void saveWithoutABoxToastsTheRefusal() throws Exception {
        openAlarms("13800000142", false);
        // Without a bound box Backend answers 400, and the list screen toasts its prefix with the
        // code and the message.
        assertEquals("获取闹钟列表失败,400::deviceId is required.", ShadowToast.getTextOfLatestToast());
        phone.tap("btn_add");
        phone.tap("btn_action");
        phone.settle(1500);
        assertEquals("添加闹钟失败,400::deviceId is required.", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the form open.
        assertTrue(phone.top() instanceof AlarmAddActivity);
        // Leaving stops the form, so it no longer takes the Alarm events other tests post (EventBus is one per JVM).
        phone.back();
    }
}
