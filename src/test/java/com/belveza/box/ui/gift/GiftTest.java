/*
 * Steps through the gift pages as a signed-in user who has finished the guide, opening
 * DrinkGuidActivity by class name after the normal launch. After each tap the test checks either
 * the title or which fragment is among phone.fragments(). It ends when the start button brings up
 * HomeActivity.
 */
package com.belveza.box.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.gift.fragment.AddAddressFragment;
import com.belveza.box.ui.gift.fragment.GiftInfoFragment;
import com.belveza.box.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gift pages (DrinkGuidActivity, started as MineActivity would): the physique guide, the gift info, a new address. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    /**
     * True when any current fragment is an instance of the class, so the check holds wherever that
     * fragment sits in the list.
     */
    private boolean shows(Class<?> page) {
        return phone.fragments().stream().anyMatch(page::isInstance);
    }

    @Test
    public void giftPagesLeadToAnAddressAndTheHomeShell() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000243");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        phone.launch();
        phone.open(DrinkGuidActivity.class.getName(), "");
        assertEquals("饮品礼包", phone.text("tv_title"));

        phone.tap("view_physique");
        assertEquals("水分测试引导", phone.text("tv_title"));
        phone.tap("btn_done");
        assertTrue(shows(GiftInfoFragment.class));
        phone.tap("view_address");
        assertTrue(shows(AddAddressFragment.class));
        // Saving with no fields typed must still return to the gift info page.
        phone.tap("btn_save");
        assertTrue(shows(GiftInfoFragment.class));

        phone.tap("btn_start");
        assertTrue(phone.top() instanceof HomeActivity);
    }
}
