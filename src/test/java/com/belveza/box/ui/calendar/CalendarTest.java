/*
 * Runs the calendar list, add, edit, delete and history flows through Phone against Backend, with
 * a box bound so entries have a device. openCalendar signs in a fresh number, binds a box and
 * opens the calendar from the Setting hub. Entries are then checked on screen through the visible
 * TextViews and on the server through Backend's log lines.
 */
package com.belveza.box.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calendar jobs from the Setting hub, against the backend stand-in with a bound box. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private final Phone phone = new Phone();

    private void openCalendar(String phoneNumber) throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // A bind code from the app, then Backend binds a box named after the number.
        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), "box-" + phoneNumber);
        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("img_calendar");
        assertTrue(phone.top() instanceof CalendarActivity);
    }

    /** Drags the wheel by whole items (positive: later ones). */
    private void turn(String wheel, int items) throws InterruptedException {
        // Negative drags move to later items: two items of 60 px drag -120 px, and turn("year",
        // -1) drags +60 px to an earlier year.
        phone.drag(wheel, -Math.round(items * ((WheelView) phone.find(wheel)).getItemHeight()));
    }

    private boolean shows(String text) {
        return phone.visible().stream().anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    private boolean logged(String text) throws Exception {
        // Searches Backend's log, reached through stub(), for any line containing the text.
        return Backend.stub().log().stream().anyMatch(line -> line.contains(text));
    }

    /** An all-day entry and a weekly one (two days, two reminders, a ringtone) are added; one is edited, one deleted. */
    @Test
    public void entriesAreAddedEditedAndDeleted() throws Exception {
        openCalendar("13800000131");
        phone.tap("btn_add");
        phone.type("edit_name", "年会");
        // All-day goes on before the start is picked; two items on the day wheel move the start
        // two days later.
        phone.tap("switch_all_day");
        phone.tap("view_start");
        turn("day", 2);
        phone.tap("btn_confirm");
        phone.tap("btn_save");
        phone.settle(1500);
        assertTrue(phone.top() instanceof CalendarActivity);
        assertTrue(shows("年会"));

        phone.tap("btn_add");
        phone.type("edit_name", "下午茶");
        phone.tap("view_repeat");
        phone.tap("view_custom");
        phone.tap("view_monday");
        phone.tap("view_wednesday");
        phone.tap("btn_confirm");
        // Custom weekly days are labelled by number, Monday as 1, so Monday and Wednesday give
        // 每周1、3.
        assertEquals("每周1、3", phone.text("tv_repeat"));
        phone.tap("btn_add_remind");
        phone.tap("view_default");
        phone.tap("view_ahead_15");
        phone.tap("view_ahead_hour");
        phone.tap("btn_confirm");
        phone.tap("view_ringtone");
        phone.tap("古筝");
        phone.tap("btn_action");
        assertEquals("bells/3.mp3", phone.text("tv_ringtone"));
        phone.tap("btn_save");
        phone.settle(1500);
        // The saved entry's log line carries the Monday-first mask 1010000, Monday and Wednesday.
        assertTrue(logged("下午茶, ") && logged("repeat 4 1010000, reminders 24 -> 0"));
        assertTrue(shows("下午茶"));

        phone.tap("年会");
        // Reopening an all-day entry leaves its switch enabled.
        assertTrue(((TextView) phone.find("switch_all_day")).isEnabled());
        phone.type("edit_name", "年会改期");
        phone.tap("btn_save");
        phone.settle(1500);
        assertTrue(shows("年会改期"));
        // shows matches exactly, so 年会改期 does not count as 年会.
        assertFalse(shows("年会"));

        phone.tap("下午茶");
        // The ringtone picked on add comes back when the entry is reopened.
        assertEquals("bells/3.mp3", phone.text("tv_ringtone"));
        phone.tap("btn_delete");
        phone.tap("btn_confirm");
        phone.settle(1500);
        assertTrue(phone.top() instanceof CalendarActivity);
        assertFalse(shows("下午茶"));
    }

    /** A title the code's pattern refuses stays unsaved; an empty one takes the default; history lists it once past,
     *  and its clear empties it. */
    @Test
    public void historyListsAPastEntryAndClears() throws Exception {
        openCalendar("13800000132");
        phone.tap("btn_add");
        phone.type("edit_name", "会");
        phone.tap("btn_save");
        // One character breaks the 2 to 8 rule, so the save only toasts and the form stays.
        assertEquals("标题为2至8个汉字、字母或数字", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof CalendarAddActivity);

        // The empty title is saved under 日程, which the history screen shows below.
        phone.type("edit_name", "");
        phone.tap("view_start");
        // Start and end one year back make the entry past, so it belongs in history rather than
        // the main list.
        turn("year", -1);
        phone.tap("btn_confirm");
        phone.tap("view_end");
        turn("year", -1);
        phone.tap("btn_confirm");
        phone.tap("btn_save");
        phone.settle(1500);
        assertTrue(phone.top() instanceof CalendarActivity);
        // Fails only if both 日程 and a tv_state row are on screen.
        assertFalse(shows("日程") && phone.visible().stream().anyMatch(v -> "tv_state".equals(Phone.idName(v))));

        phone.tap("历史记录");
        assertTrue(phone.top() instanceof CalendarHistoryActivity);
        assertTrue(shows("日程"));
        phone.tap("btn_action");
        phone.settle(1000);
        assertEquals("清空历史日程成功", ShadowToast.getTextOfLatestToast());
        // After clearing, tv_text shows and no row with tv_state is left.
        assertEquals(View.VISIBLE, phone.find("tv_text").getVisibility());
        assertFalse(phone.visible().stream().anyMatch(v -> "tv_state".equals(Phone.idName(v))));
    }
}
