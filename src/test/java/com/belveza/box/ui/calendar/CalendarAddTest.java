/*
 * Tests CalendarAddActivity's form on its own, opening popups by clicking views and reading
 * results from the view model's calendar entry and the form's views. A fresh set-up activity is
 * built before each test. Popups are found as the application's latest PopupWindow, so the helpers
 * always act on whichever popup opened last.
 */
package com.belveza.box.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belveza.box.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The entry form's rules: the weekly repeat mask and the limit of three reminders. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAddTest {

    private CalendarAddActivity activity;

    @Before
    public void form() {
        activity = Robolectric.buildActivity(CalendarAddActivity.class).setup().get();
    }

    /**
     * Asserts the popup is showing before clicking, so a tap that opened nothing fails here.
     */
    private void tapInPopup(int id) {
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
    }

    private String popupText(int id) {
        return ((TextView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(id)).getText().toString();
    }

    /** Weekly repeats on the start's weekday, Monday first; the custom days are sent as picked. */
    @Test
    public void weeklyRepeatMasksTheStartDayOrThePickedDays() {
        activity.findViewById(R.id.view_repeat).performClick();
        tapInPopup(R.id.view_week);
        tapInPopup(R.id.btn_confirm);
        char[] mask = "0000000".toCharArray();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5 mod 7 makes it Monday first, so
        // Monday 2 maps to 0 and Sunday 1 maps to 6; the new entry's start is expected to fall
        // today.
        mask[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7] = '1';
        // Repeat type 4 is what the weekly choice sets.
        assertEquals("4", activity.getViewModel().calendar.getRepeatType());
        assertEquals(new String(mask), activity.getViewModel().calendar.getDayOfWeek());

        // The custom days start from the mask the entry has; Tuesday and Sunday are toggled.
        activity.findViewById(R.id.view_repeat).performClick();
        tapInPopup(R.id.view_custom);
        tapInPopup(R.id.view_tuesday);
        tapInPopup(R.id.view_sunday);
        tapInPopup(R.id.btn_confirm);
        // Index 1 is Tuesday and 6 is Sunday, each flipped; starting on a Wednesday, 0010000
        // becomes 0110001.
        mask[1] = mask[1] == '1' ? '0' : '1';
        mask[6] = mask[6] == '1' ? '0' : '1';
        assertEquals(new String(mask), activity.getViewModel().calendar.getDayOfWeek());
    }

    /** A fourth reminder is refused, three hide the add button, and removing one clears its slot and shows it again. */
    @Test
    public void atMostThreeReminders() {
        View add = activity.findViewById(R.id.btn_add_remind);
        add.performClick();
        // The popup opens with one reminder already counted, so of the three taps that follow one
        // is refused and the count stops at 3/3.
        assertEquals("1/3", popupText(R.id.tv_size));
        tapInPopup(R.id.view_ahead_15);
        tapInPopup(R.id.view_ahead_30);
        tapInPopup(R.id.view_ahead_hour);
        assertEquals("3/3", popupText(R.id.tv_size));
        tapInPopup(R.id.btn_confirm);

        LinearLayout reminders = activity.findViewById(R.id.ll_remind_container);
        assertEquals(3, reminders.getChildCount());
        // The three slots hold 1, 2 and 3, joined into "123".
        assertEquals("123", activity.getViewModel().calendar.getFirstActionTime()
                + activity.getViewModel().calendar.getSecondActionTime() + activity.getViewModel().calendar.getThirdActionTime());
        assertFalse(add.isShown());

        // Deleting the middle row empties the second slot rather than moving the third one into
        // it.
        reminders.getChildAt(1).findViewById(R.id.view_delete).performClick();
        assertEquals(2, reminders.getChildCount());
        assertEquals("", activity.getViewModel().calendar.getSecondActionTime());
        // Visibility is checked directly here, since isShown also depends on the parents.
        assertEquals(View.VISIBLE, add.getVisibility());
    }
}
