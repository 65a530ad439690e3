/*
 * Goes through the health plan wizard, opened from the Setting hub's targets, as a signed-in user
 * with a bound box and no plan. A shared helper reaches the physique step. One test then finishes
 * the wizard and reads the saved plan back through GetHealthyPlanSuspend, and the other tries day
 * ranges on the remedy step. Fragment fields are read from the shown fragment objects alongside
 * the texts on screen.
 */
package com.belveza.box.ui.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.GetHealthyPlanSuspend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.HealthyPlan;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;
import com.belveza.box.ui.guid.fragment.target.HealthyPhysiqueFragment;
import com.belveza.box.ui.target.fragment.HealthyTargetPlanFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** The plan wizard from the health targets' add, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HealthyWizardTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    /**
     * Returns the first current fragment of that type, or null when none is shown. A caller that
     * uses the result directly fails with a NullPointerException if the page is not up.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : phone.fragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Signed in with a bound box, from the Setting hub's 健康目标 through the target, care and physique steps. */
    private void toPhysiqueStep(String phoneNumber) throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // The box id is T plus the phone number's characters from index 8 on, which for an
        // 11-digit number are its last three digits, so each test binds its own box. It is bound
        // through the user's bind code before launch.
        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), "T" + phoneNumber.substring(8));
        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("view_target");
        phone.settle(1000);
        phone.tap("img_add");
        phone.settle(1500);
        // Each step is given a fixed settle to load its data. The target picked here becomes the
        // next page's title, and the aim picked there must list 菊花茶 among its teas.
        phone.tap("清热降火");
        phone.tap("btn_next");
        phone.settle(1500);
        assertEquals("清热降火", phone.text("tv_title"));
        phone.tap("眼睛干涩");
        phone.tap("btn_next");
        phone.settle(1500);
        assertNotNull(phone.find("菊花茶"));
    }

    /**
     * With a box and no plan, add opens the targets; a daily-care target goes through its aims to their teas, the
     * remedy plan (a week from today) and its day's steps, the first step's ringtone; done saves it and the list shows
     * it running.
     */
    @Test
    public void wholeWizardToThePlanList() throws Exception {
        toPhysiqueStep("13800000193");
        HealthyPhysiqueFragment physique = shown(HealthyPhysiqueFragment.class);
        // For this target and aim, the physique page recommends exactly one entry, keyed MY01.
        assertEquals(1, physique.recommendList.size());
        assertEquals("MY01", physique.recommendList.get(0).getKey());
        phone.tap("菊花茶");
        phone.tap("btn_next");
        phone.settle(1000);
        assertEquals("眼睛干涩", phone.text("tv_target"));
        assertEquals("07:00-22:00", phone.text("tv_schedule"));
        phone.tap("btn_next");
        phone.settle(1500);
        assertEquals("每日、11:00", phone.text("tv_drink_time"));
        phone.tap("img_voice");
        phone.settle(1500);
        phone.tap("山间溪流");
        phone.tap("btn_action");
        phone.tap("btn_done");
        phone.settle(1500);
        assertEquals("保存饮疗计划成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(HealthyTargetPlanFragment.class));
        assertEquals("眼睛干涩", phone.text("tv_target"));
        assertEquals("进行中", phone.text("tv_state"));
        // Reads the plans back through the app's own GetHealthyPlanSuspend request, unwrapped with
        // Backend.success, and expects just the one that was saved.
        List<?> plans = (List<?>) Backend.success(Backend.await(UserManager.fetchLiveData(new GetHealthyPlanSuspend(1, 20, null))));
        assertEquals(1, plans.size());
        HealthyPlan plan = (HealthyPlan) plans.get(0);
        // The plan covers seven days, starting today and ending six days later, with both dates in
        // the form given by LocalDate.toString.
        assertEquals(LocalDate.now().toString(), plan.getStartdate());
        assertEquals(LocalDate.now().plusDays(6).toString(), plan.getEnddate());
        assertEquals("07:00", plan.getMoisturetime());
        assertEquals("11:00", plan.getDrinktime());
        assertEquals("0", plan.getConstitutionday());
        assertEquals("bells/2.mp3", plan.getRingtone1());
        assertEquals("菊花茶", plan.getTeaname());
    }

    /**
     * The day's range: getting up must leave at least 12 hours awake before bedtime (22:00), so 13:00 is refused and
     * the range stays; 06:00 is taken, and the day's steps follow it.
     */
    @Test
    public void dayRangeKeepsTwelveHoursAwake() throws Exception {
        toPhysiqueStep("13800000194");
        phone.tap("菊花茶");
        phone.tap("btn_next");
        phone.settle(1000);
        RemedyPlanFragment remedy = shown(RemedyPlanFragment.class);
        phone.tap("view_schedule_container");
        // Dragging the start picker by -50 lands on 13:00. That leaves 9 hours before 22:00, under
        // the 12 required, so confirm is refused and both the label and the plan keep 07:00.
        phone.drag("options1", -50);
        assertEquals("13:00", remedy.daytimeStart);
        phone.tap("btn_confirm");
        assertEquals("起床和睡眠时间间隔不能小于12个小时", ShadowToast.getTextOfLatestToast());
        assertEquals("07:00-22:00", phone.text("tv_schedule"));
        assertEquals("07:00", remedy.getPlanData().plan.getDaytimestart());
        // A further drag of 60 lands on 06:00, which leaves 16 hours before 22:00, so it is
        // accepted. The later analysis step then shows 06:00 as well.
        phone.drag("options1", 60);
        assertEquals("06:00", remedy.daytimeStart);
        phone.tap("btn_confirm");
        assertEquals("06:00-22:00", phone.text("tv_schedule"));
        assertEquals("06:00", remedy.getPlanData().plan.getDaytimestart());
        phone.tap("btn_next");
        phone.settle(1500);
        assertEquals("每日、06:00", phone.text("tv_analysis_time"));
    }
}
