/*
 * Drives the health target list that opens from the Setting tab, while the plan itself is uploaded
 * through a server call rather than the add screen. Order matters here. Adding fails first because
 * no box is bound. After binding and uploading a seven-day plan, the app is restarted so that the
 * list loads it. Adding then fails again because a plan is running, and the plan is stopped from
 * its detail.
 */
package com.belveza.box.ui.target;

import static org.junit.Assert.assertEquals;

import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.GetHealthyPlanSuspend;
import app.http.repository.UploadHealthyPlanCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.HealthyPlan;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** The health target plans from the Setting hub's row, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HealthyTargetTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    private void openTargets() throws InterruptedException {
        phone.tap("view_setting_container");
        phone.tap("view_target");
        phone.settle(1000);
    }

    /** Adding needs a box and no running plan; a plan lists, its detail opens, and it is stopped. */
    @Test
    public void plansListOpenAndStop() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000192");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        phone.launch();
        openTargets();
        phone.tap("img_add");
        // Shown because no box is bound to this user yet.
        assertEquals("当前用户未绑定设备", ShadowToast.getTextOfLatestToast());

        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), "T192");
        HealthyPlan plan = new HealthyPlan();
        plan.setHealthyaimcode("SLEEP");
        plan.setHealthname("改善睡眠");
        plan.setTeaname("酸枣仁茶");
        plan.setStartdate(LocalDate.now().toString());
        // The start plus six days covers seven days, which the detail shows as 一周.
        plan.setEnddate(LocalDate.now().plusDays(6).toString());
        plan.setDrinktime("09:00");
        plan.setWatertime1("07:00");
        plan.setWatertime2("09:00");
        Backend.success(Backend.await(UserManager.fetchLiveData(new UploadHealthyPlanCoroutine(plan))));
        // Restarted so that the list loads after the upload rather than keeping what the earlier
        // launch showed.
        phone.restart();
        openTargets();
        assertEquals("改善睡眠", phone.text("tv_target"));
        assertEquals("进行中", phone.text("tv_state"));
        phone.tap("img_add");
        assertEquals("当前有计划在进行中，请终止后再重新创建", ShadowToast.getTextOfLatestToast());

        phone.tap("改善睡眠");
        phone.settle(1000);
        assertEquals("一周", phone.text("tv_treatment_cycle"));
        assertEquals("改善睡眠", phone.text("tv_plan_name"));
        phone.tap("btn_stop");
        // Stopping takes effect only after this confirm tap.
        phone.tap("btn_confirm");
        phone.settle(1000);
        // Reads page 1 with up to 20 plans. After stopping, the plan's completestatus is "4",
        // while the report test's completed plan has status 3.
        List<?> plans = (List<?>) Backend.success(Backend.await(UserManager.fetchLiveData(new GetHealthyPlanSuspend(1, 20, null))));
        assertEquals("4", ((HealthyPlan) plans.get(0)).getCompletestatus());
    }
}
