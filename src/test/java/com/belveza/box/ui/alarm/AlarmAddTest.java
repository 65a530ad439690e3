/*
 * Drives AlarmAddActivity's repeat-days popup with no server and reads the result from the view
 * model's currentAlarm and the repeat_text label.
 */
package com.belveza.box.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.belveza.box.R;
import com.belveza.box.bean.Alarm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The repeat-days rule: the days picked, Monday first, make the mask, the label and repeat 4; none make repeat 1. */
@RunWith(RobolectricTestRunner.class)
public class AlarmAddTest {

    /**
     * Built in a field initializer, so the new instance JUnit makes for each test gets a fresh,
     * set-up form.
     */
    private final ActivityController<AlarmAddActivity> form = Robolectric.buildActivity(AlarmAddActivity.class).setup();
    private final AlarmAddActivity activity = form.get();

    /** Stops the form, so it no longer takes the Alarm events other tests post (EventBus is one per JVM). */
    @After
    public void close() {
        form.pause().stop().destroy();
    }

    /**
     * Opens the popup, clicks each day id in the order given and confirms; order does not matter,
     * since the mask is fixed Monday first.
     */
    private void pick(int... days) {
        activity.findViewById(R.id.view_repeat).performClick();
        // The popup is the application's latest one; asserting it shows catches a click on
        // view_repeat that opened nothing.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        for (int day : days) popup.getContentView().findViewById(day).performClick();
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void repeatDaysMakeTheMaskAndLabel() {
        // Picked as Wednesday, Monday, Sunday; Monday-first positions 0, 2 and 6 give 1010001, and
        // the label lists them in that order.
        pick(R.id.view_wednesday, R.id.view_monday, R.id.view_sunday);
        Alarm alarm = activity.getViewModel().currentAlarm;
        assertEquals("1010001", alarm.getDayOfWeek());
        assertEquals("4", alarm.getRepeat());
        assertEquals("周一、周三、周日", ((TextView) activity.findViewById(R.id.repeat_text)).getText().toString());

        // The popup opens on the alarm's days: unticking them leaves none, so the alarm doesn't repeat.
        pick(R.id.view_wednesday, R.id.view_monday, R.id.view_sunday);
        // The second pass toggles the same three days off, leaving all zeros.
        assertEquals("0000000", alarm.getDayOfWeek());
        assertEquals("1", alarm.getRepeat());
        assertEquals("不重复", ((TextView) activity.findViewById(R.id.repeat_text)).getText().toString());
    }
}
