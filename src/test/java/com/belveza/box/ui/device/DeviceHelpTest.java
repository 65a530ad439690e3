/*
 * Opens the help page by class name, checks its title, then taps back and accepts either the app
 * ending or another activity on top as proof that the page closed.
 */
package com.belveza.box.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belveza.box.launcher.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpTest {

    private final Phone phone = new Phone();

    /** DeviceHelpActivity, which nothing in this version starts: its title, and back (the layout's onClick) closes it. */
    @Test
    public void helpPageShowsItsTitleAndBackClosesIt() throws Exception {
        phone.open("com.belveza.box.ui.device.DeviceHelpActivity", "");
        assertEquals("帮助中心", phone.text("tv_title"));

        phone.tap("img_back");

        // Back may finish the only activity and so end the app, which is why either outcome
        // passes.
        assertTrue(phone.exited() || !(phone.top() instanceof DeviceHelpActivity));
    }
}
