/*
 * Covers the first-run guide of a brand-new account, which GuidActivity shows on launch. Setup
 * clears the master LiveData and the prefs, then signs in a random number. Teardown clears the
 * master again along with every sticky EventBus event, since both outlive the test. One test
 * places a BLE box near the phone and goes through pairing, Wi-Fi, the profile, a measurement
 * pushed through Backend.boxActs and the questionnaire, then checks the saved profile on the
 * server and on screen. The other binds a box before launch.
 */
package com.belveza.box.ui.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.recyclerview.widget.RecyclerView;

import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.R;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.guid.fragment.analysis.GuidAnalysisFragment;
import com.belveza.box.ui.guid.fragment.physique.GuidPhysiqueFragment;
import com.belveza.box.ui.guid.fragment.user.GuidUserFragment;
import com.belveza.box.ui.home.MainActivity;
import com.belveza.box.ui.questionnaire.QuestionnaireActivity;
import com.belveza.box.view.RulerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.box.BleBox;

/** The first-run guide of a new account, against the stand-ins (the box over BLE, its measurement, the questionnaire). */
@RunWith(RobolectricTestRunner.class)
public class GuidTest {

    private final Phone phone = new Phone();

    private User user;

    @Before
    public void signedIn() throws Exception {
        UserManager.masterDeviceLiveData.setValue(null);
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        // The suffix runs from 1000 to 9998, so each run gets an account the stub backend has not
        // seen.
        Backend.signIn("1370000" + (int) (1000 + Math.random() * 8999));
        user = UserManager.userInfo.getValue();
    }

    @After
    public void quit() {
        phone.close();
        UserManager.masterDeviceLiveData.setValue(null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Start → the box bound over BLE → sex and height, birthday, weight (saved) → the water test (refused until the box
     * measures) → the questionnaire → MainActivity, whose profile shows what was entered. The physique step ends the
     * guide without telling the server (only the target branch's plan does), so a restart opens the guide again, and
     * its start keeps the stored step (4, the physique step) where a bound box would raise a lower one.
     */
    @Test
    public void wholeGuide() throws Exception {
        // The box is named G plus the user's phone number and is found in the scan by that name.
        // It offers one network, whose password the test types later.
        BleBox box = new BleBox("G" + user.getPhoneNum(), "A4:C1:38:00:00:02").network("home-wifi", "12345678", -48);
        phone.near(box).launch();
        assertTrue(phone.top() instanceof GuidActivity);
        phone.tap("button");
        phone.tap("btn_next");
        phone.tap("btn_next");
        until("the box in the scan", () -> phone.find(box.device.getName()) != null);
        phone.tap(box.device.getName());
        phone.tap("btn_confirm");
        // find returns the button before pairing as well, so the wait is on btn_next becoming
        // enabled rather than on it being present.
        until("paired", () -> phone.find("btn_next").isEnabled());
        phone.tap("btn_next");
        phone.tap("btn_parlor");
        phone.tap("btn_action");
        until("the box's networks", () -> phone.find("home-wifi") != null);
        phone.tap("home-wifi");
        phone.type("edt_txt_password", "12345678");
        phone.tap("btn_action");
        until("the user step", () -> phone.fragments().get(1) instanceof GuidUserFragment);

        phone.tap("btn_next");
        phone.tap("view_female");
        // The test reads back whatever height the ruler stopped on instead of assuming a value,
        // and the label must show that number followed by CM.
        phone.drag("ruler", -1920);
        int height = ((RulerView) phone.find("ruler")).getCurSelectNum();
        assertEquals(height + "CM", phone.text("tv_value"));
        phone.tap("btn_next");
        phone.drag("year", 200);
        phone.tap("btn_next");
        phone.drag("ruler", -600);
        int weight = ((RulerView) phone.find("ruler")).getCurSelectNum();
        phone.tap("btn_next");
        until("the water test step", () -> phone.fragments().get(1) instanceof GuidAnalysisFragment);

        // Asking to continue before any measurement exists must be refused with a toast. The box
        // is then set online and sends a weight and impedance reading through the backend, after
        // which the same tap moves on.
        phone.tap("primary_button");
        phone.tap("btn_next");
        until("no measurement yet", () -> "未检测到你的水分测试记录".equals(ShadowToast.getTextOfLatestToast()));
        Backend.boxActs("online", "{\"deviceId\":\"" + box.deviceId + "\",\"online\":true}");
        Backend.boxActs("measure", "{\"deviceId\":\"" + box.deviceId + "\",\"weight\":58.5,\"impedance\":520}");
        phone.tap("btn_next");
        until("the physique step", () -> phone.fragments().get(1) instanceof GuidPhysiqueFragment);

        phone.tap("primary_button");
        phone.tap("btn_other");
        until("the questions", () -> phone.top() instanceof QuestionnaireActivity && phone.find("list_view") != null);
        RecyclerView list = (RecyclerView) phone.find("list_view");
        // Answers items 1 to 18 with the sometimes option. Each item is scrolled into view first,
        // because findViewHolderForAdapterPosition returns null for rows that are not laid out.
        // Item 0 is left alone, and item 19 is only scrolled to before submitting.
        for (int i = 1; i <= 18; i++) {
            list.scrollToPosition(i);
            phone.settle(100);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.radioBtn_sometimes).performClick();
        }
        list.scrollToPosition(19);
        phone.settle(100);
        phone.tap("btn_submit");
        until("the main screen", () -> phone.top() instanceof MainActivity);

        String info = Backend.call(user.getAccessToken(), "GET", "account/userinfo", null);
        // The server profile must hold sex "0" for the female choice, the height and weight read
        // from the rulers as strings, and a birthday in the form of four digits 年, two digits 月,
        // two digits 日.
        assertTrue(info, info.contains("\"sex\":\"0\"") && info.contains("\"height\":\"" + height + "\"")
                && info.contains("\"weight\":\"" + weight + "\"") && info.matches("(?s).*\"birthday\":\"\\d{4}年\\d{2}月\\d{2}日\".*"));
        phone.tap("view_mine_container");
        assertEquals("女", phone.text("tv_sex"));
        assertEquals(height + "cm", phone.text("tv_height"));
        assertEquals(weight + "kg", phone.text("tv_weight"));

        phone.restart();
        until("the guide's start", () -> phone.top() instanceof GuidActivity);
        // The extra second lets the start page finish any step update before the pref is read, so
        // a late write would still be caught.
        phone.settle(1000);
        assertEquals(4, AnalyticsTracker.INSTANCE.getPrefs().getInt("guidStep", 1));
    }

    /** A box bound before the guide: the start raises the stored step to 2; back once warns, twice ends the app. */
    @Test
    public void boundBoxRaisesStoredStepAndBackTwiceExits() throws Exception {
        // Gets the user's bind code through BindCodeCoroutine, awaiting the LiveData and
        // unwrapping it with Backend.success. The stub then binds a box with the id G plus the
        // uid, all before launch.
        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))),
                "G" + user.getUid());
        phone.launch();
        assertTrue(phone.top() instanceof GuidActivity);
        until("the stored step", () -> AnalyticsTracker.INSTANCE.getPrefs().getInt("guidStep", 1) == 2);
        phone.back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Phone.back throws Phone.AppExit when the app ends, so reaching fail means the app stayed
        // open.
        try {
            phone.back();
            fail("the second back should end the app");
        } catch (Phone.AppExit expected) {
            // the guide's start ends the process
        }
    }

    /**
     * Polls up to 100 times with a 100 ms settle each, about 10 s in all. A lookup that throws
     * because a view, a state or fragment index 1 is not there yet counts as not done.
     */
    private void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try {
                if (done.getAsBoolean()) return;
            } catch (IllegalArgumentException | IllegalStateException | IndexOutOfBoundsException notYet) {
                // not on the screen yet
            }
            phone.settle(100);
        }
        throw new AssertionError("no " + what + " within 10 s");
    }
}
