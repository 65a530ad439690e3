/*
 * Builds a finished health plan entirely through server calls, then opens its report and checks
 * the per-day data held in HealthyTargetAdapter. The plan runs today and tomorrow. Three brews and
 * a heat command go to the bound box today, a measurement is reported for it, and the server clock
 * moves two days before the app launches, so the list shows the plan as completed. quit also
 * clears UserManager.masterDeviceLiveData, a shared value that the binding leaves set.
 */
package com.belveza.box.ui.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.healthy.target.plan.adapter.HealthyTargetAdapter;
import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.UploadHealthyPlanCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.HealthyPlan;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** A completed health plan's report (the plan list's status 3), against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HealthyTargetReportTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
        UserManager.masterDeviceLiveData.setValue(null);
    }

    /** Brews, a boil and a measurement during a two-day plan; once its days are past, its report shows them by day and kind. */
    @Test
    public void completedPlanReportShowsItsBrews() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000193");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // The bind code comes from BindCodeCoroutine and binds box T193, the id that the commands
        // and the measurement below name.
        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), "T193");
        String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString();
        HealthyPlan plan = new HealthyPlan();
        plan.setHealthyaimcode("SLEEP");
        plan.setHealthname("改善睡眠");
        plan.setTeaname("酸枣仁茶");
        plan.setStartdate(today);
        plan.setEnddate(tomorrow);
        Backend.success(Backend.await(UserManager.fetchLiveData(new UploadHealthyPlanCoroutine(plan))));
        // Two brews of the plan's tea, one brew of another tea and one heat command, all sent
        // today.
        for (String command : new String[]{"\"brew\",\"value\":\"酸枣仁茶\"", "\"brew\",\"value\":\"碧螺春\"",
                "\"brew\",\"value\":\"酸枣仁茶\"", "\"heat\",\"value\":true"}) {
            Backend.call(user.getAccessToken(), "POST", "device/control", "{\"uid\":\"" + user.getUid()
                    + "\",\"deviceId\":\"T193\",\"commands\":[{\"code\":" + command + "}]}");
        }
        Backend.boxActs("measure", "{\"deviceId\":\"T193\",\"weight\":68.5,\"impedance\":510,\"height\":172,\"age\":35,\"sex\":1}");
        // Moves the clock two days ahead, so both plan days lie in the past.
        Backend.call(null, "POST", "stub/clock", "{\"days\":2}");

        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("view_target");
        phone.settle(1000);
        assertEquals("已完成", phone.text("tv_state"));
        phone.tap("改善睡眠");
        phone.settle(2000);

        HealthyTargetReportFragment report = (HealthyTargetReportFragment) phone.fragments().stream()
                .filter(f -> f instanceof HealthyTargetReportFragment).findFirst().orElseThrow();
        HealthyTargetAdapter adapter = report.getAdapter();
        // One key per plan day, in date order.
        assertEquals(List.of(today, tomorrow), adapter.firstItemKeys);
        // Today's first count is 3, matching the three brews, which include the other tea;
        // tomorrow has none.
        assertEquals(3, (int) adapter.firstItemData.get(today));
        assertEquals(0, (int) adapter.firstItemData.get(tomorrow));
        assertEquals(1, (int) adapter.secondItemData.get(today));
        assertEquals(1, adapter.getFirstSeries().get(today).size());
        // The three series split today's records 1, 2 and 1, and the block data sums to 4, the
        // number of commands sent.
        assertEquals(2, adapter.getSecondSeries().get(today).size());
        assertEquals(1, adapter.getThirdSeries().get(today).size());
        assertEquals(4, adapter.getBlockData().get(today).stream().mapToInt(Integer::intValue).sum());
        assertTrue(String.valueOf(phone.find("line_chart").getContentDescription()).contains("3"));
        // Only today has a moisture label, from the single measurement.
        assertEquals(List.of(today), adapter.getMoistureLabels());
        assertEquals(1, adapter.getMoistureSeries().get("WaterRate").size());
    }
}
