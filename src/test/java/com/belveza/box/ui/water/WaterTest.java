/*
 * Robolectric tests for the water-test schedule and the body analysis. openWaterTest signs a user
 * in, binds a box with id "W" plus the phone number, launches the app and opens the water test.
 * The test time is edited through pickHour, or by setting the picker directly, and then read back
 * from the server through schedule(). boxMeasures posts measurements for the bound box to the
 * server. shown counts how many visible text views carry a given text.
 */
package com.belveza.box.ui.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.Schedule;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.water.fragment.AnalysisRecordFragment;
import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The water test schedule and the body analysis, from the WuYou tab with a bound box, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WaterTest {

    /**
     * The toast shown when a picked time falls outside waking and bedtime; both schedule tests
     * compare against it.
     */
    private static final String REFUSED = "当前时间不在作息时间之内";

    private final Phone phone = new Phone();

    /**
     * Set by openWaterTest and used by boxMeasures, so measurements can only be posted after the
     * water test is open.
     */
    private String deviceId;

    @After
    public void quit() {
        phone.close();
    }

    /** Signs in with a bound box and opens the water test from the WuYou tab's test menu. */
    private void openWaterTest(String phoneNumber) throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        deviceId = "W" + phoneNumber;
        // The bind code comes from the app's own BindCodeCoroutine request, awaited and unwrapped,
        // rather than from a raw GET.
        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), deviceId);
        phone.launch();
        phone.tap("view_control_right");
        phone.tap("view_water_test_container");
        phone.settle(1000);
        // Every test starts from the default daily time of 09:00.
        assertEquals("每天09:00", phone.text("tv_test_time"));
    }

    /**
     * Searches all fragments instead of taking a fixed index, and fails with a clear message when
     * the screen is missing.
     */
    private WaterTestManualFragment manual() {
        for (Fragment f : phone.fragments()) {
            if (f instanceof WaterTestManualFragment) return (WaterTestManualFragment) f;
        }
        throw new AssertionError("the water test is not showing");
    }

    /** Edits the time: turns the hour wheel by that many hours and confirms. */
    private void pickHour(int hours) throws InterruptedException {
        phone.tap("img_edit");
        // The drag is the number of hours times the wheel's item height, negated so the wheel
        // moves to later hours. For example, 4 hours with 100 px items is a drag of -400 px, which
        // takes 09:00 to 13:00.
        phone.drag("options2", -Math.round(hours * ((WheelView) phone.find("options2")).getItemHeight()));
        phone.tap("tv_confirm");
        phone.settle(1000);
    }

    private Schedule schedule() throws InterruptedException {
        // Reads the schedule back from the server, so the checks see what was saved rather than
        // what the screen shows.
        return (Schedule) Backend.success(Backend.await(UserManager.INSTANCE.getUserSchedule()));
    }

    /** The box measures its owner (weight in kg, impedance in ohm), as POST /stub/device/measure has it. */
    private void boxMeasures(double weight, int impedance) throws IOException {
        // The body names the box by deviceId and carries no token. Height 172, age 35 and sex 1
        // are fixed; only weight and impedance vary.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.stub().baseUrl() + "stub/device/measure").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"deviceId\":\"" + deviceId + "\",\"weight\":" + weight + ",\"impedance\":" + impedance
                    + ",\"height\":172,\"age\":35,\"sex\":1}").getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Any reply without "code":0 becomes an IOException that carries the reply.
        if (!reply.contains("\"code\":0")) throw new IOException("measure: " + reply);
    }

    private long shown(String text) {
        // Counts only visible TextViews whose whole text matches, so a count of 1 means the value
        // appears exactly once.
        return phone.visible().stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).count();
    }

    /** The daily test time is set and switched on; a time after bedtime is refused and nothing is saved. */
    @Test
    public void testTimeIsSetSwitchedOnAndARangeRefused() throws Exception {
        openWaterTest("13800017071");
        // Four hours on from 09:00 gives 13:00.
        pickHour(4);
        assertEquals("每天13:00", phone.text("tv_test_time"));
        assertEquals("13:00", schedule().getMoisture());

        phone.tap("img_alarm");
        phone.settle(1000);
        assertTrue(phone.find("img_alarm").isSelected());
        assertEquals("1", schedule().getMoistureSwitch());

        // Ten more hours from 13:00 lands at 23:00, after bedtime. The refusal must leave the
        // saved time at 13:00.
        pickHour(10);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals("13:00", schedule().getMoisture());
    }

    /** The time must fall between waking and bedtime, also when bedtime is after midnight. */
    @Test
    public void testTimeMustFallBetweenWakingAndBedtime() throws Exception {
        openWaterTest("13800017072");
        WaterTestManualFragment manual = manual();
        String[][] cases = {
                // waking, bedtime, hour picked (at half past), saved
                {"07:00", "22:00", "6", "no"}, {"07:00", "22:00", "21", "yes"}, {"07:00", "22:00", "22", "no"},
                {"08:00", "01:00", "23", "yes"}, {"08:00", "01:00", "7", "no"},
        };
        for (String[] c : cases) {
            // Cleared per case, so a refusal left from the case before is not counted again.
            ShadowToast.reset();
            manual.getViewModel().dateFilter = c[0];
            manual.getViewModel().startDate = c[1];
            phone.tap("img_edit");
            // The case's hour with 30 minutes is what the assertions then expect to be saved.
            manual.getOptionPicker().p(0, Integer.parseInt(c[2]), 30);
            phone.tap("tv_confirm");
            phone.settle(1000);
            // Hours are not zero-padded, e.g. "6:30"; only the refused cases use one-digit hours,
            // and there the saved time must not match anyway.
            String time = c[2] + ":30";
            // Each case must either be saved or be refused with the toast, never both. The joined
            // row, e.g. "08:00 01:00 23 yes", is the failure message. 23:30 passes because bedtime
            // 01:00 lies past midnight.
            assertEquals(String.join(" ", c), c[3].equals("yes"), time.equals(schedule().getMoisture()));
            assertEquals(String.join(" ", c), c[3].equals("no"), REFUSED.equals(ShadowToast.getTextOfLatestToast()));
            // A refused pick leaves the picker open, so it is cancelled before the next case.
            if (c[3].equals("no")) phone.tap("tv_cancel");
        }
    }

    /** After two measurements the analysis shows the newer one's indexes, an index's details open, and the records
     *  list both, newest first. */
    @Test
    public void analysisShowsTheNewestMeasurementItsDetailsAndTheRecords() throws Exception {
        openWaterTest("13800017073");
        boxMeasures(68.5, 510);
        // The second measurement is the newer one, so its values (18.2 fat, 23.0 BMI) are the ones
        // the analysis shows.
        boxMeasures(67.9, 498);
        phone.tap("tv_check_report");
        phone.settle(1500);
        assertTrue(phone.top() instanceof AnalysisActivity);
        assertEquals("59.7", phone.text("tv_water_rate"));
        assertEquals("18.2", phone.text("tv_fat_rate"));
        assertEquals("偏低", phone.text("tv_fat_rate_state"));
        assertEquals("23.0", phone.text("tv_bmi"));
        assertTrue(phone.find("radar_chart").getContentDescription().toString().startsWith("水分率 61.75, 脂肪率 18.857"));

        phone.tap("cl_bmi_container");
        phone.settle(1500);
        assertTrue(phone.fragments().stream().anyMatch(f -> f instanceof WaterTestDetailFragment));
        assertEquals("BMI", phone.text("tv_title"));
        // The details screen for BMI must show the value 23.0 exactly once.
        assertEquals(1, shown("23.0"));

        phone.back();
        phone.tap("btn_history");
        phone.settle(1500);
        assertTrue(phone.fragments().stream().anyMatch(f -> f instanceof AnalysisRecordFragment));
        // The record chart lists both measurements under today's date, newest first: 59.7, then
        // 58.7.
        assertEquals("DataSet 1: 12/14 59.7, 12/14 58.7".replace("12/14", today()),
                phone.find("line_chart").getContentDescription().toString());
        assertEquals(1, shown("59.7%"));
        assertEquals(1, shown("58.7%"));
        phone.tap("img_more");
        phone.tap("脂肪率");
        assertEquals("脂肪率测试详情", phone.text("tv_title"));
        // 19.7% is the older measurement's fat rate; tapping the newer 18.2% opens its details and
        // leaves the records screen.
        assertEquals(1, shown("19.7%"));
        phone.tap("18.2%");
        phone.settle(1500);
        assertEquals("脂肪率", phone.text("tv_title"));
        assertFalse(phone.fragments().stream().anyMatch(f -> f instanceof AnalysisRecordFragment));
    }

    /**
     * Month and day, two digits each, from the local date when the test runs.
     */
    private static String today() {
        return java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd"));
    }
}
