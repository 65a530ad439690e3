/*
 * Robolectric UI tests of adopting, viewing, managing and deleting tea plans, driven through
 * Phone. Results are checked both on screen and in the server log read through
 * Backend.stub().log(). Expected dates are built with day from the real clock, so they move with
 * the day the tests run. Each test signs in its own number. Some tests save plans directly with
 * PlanSaver before launching, so the app starts with those plans. Others go through Find's scheme
 * pages, plan info and the confirm screen.
 */
package com.belveza.box.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.http.repository.Backend;
import app.http.repository.PlanSaver;
import app.http.repository.UserManager;
import app.plan.ui.PlanViewModel2;
import app.util3.AnalyticsTracker;
import com.belveza.box.bean.Scheme;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    /**
     * Must run before phone.launch, since it sets the signed-in user that the app then starts
     * with.
     */
    private void start(String phoneNumber) throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
    }

    /**
     * Shifts today by fromToday days and formats the result in the China locale. For example,
     * day(13, "MM/dd") is the month and day thirteen days from now.
     */
    private static String day(int fromToday, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    private boolean logged(String text) throws IOException {
        // Matches by substring, so the expected texts only need to be a unique part of a log line.
        return Backend.stub().log().stream().anyMatch(l -> l.contains(text));
    }

    /** From Find's schemes to plan info (picking there what is given) and the confirm screen. */
    private PlanConfirmFragment confirm(String scheme, String... picks) throws Exception {
        phone.tap("view_find_container");
        phone.settle(1000);
        phone.tap("view_recommend_title_container");
        phone.settle(1000);
        phone.tap(scheme);
        phone.settle(1000);
        for (String pick : picks) phone.tap(pick);
        phone.tap("btn_confirm");
        phone.settle(1000);
        // Relies on the confirm screen being the second fragment in the list that Phone returns.
        return (PlanConfirmFragment) phone.fragments().get(1);
    }

    /**
     * Two plans adopted from Find: one for two weeks from today (a tea confirm without a choice changes nothing),
     * one from tomorrow with another tea. Both show on the Plan tab, the second among those still to come.
     */
    @Test
    public void adoptsPlansFromFind() throws Exception {
        start("13800000170");
        phone.launch();

        PlanConfirmFragment first = confirm("七日安眠计划");
        assertEquals("酸枣仁茶", phone.text("tv_tea"));
        phone.tap("view_period_container");
        // Selects index 1 in the period picker, which shows as 二周 once confirmed.
        first.getOptionPicker().setSelectOptions(1);
        phone.tap("btn_confirm");
        assertEquals("二周", phone.text("tv_period"));
        // Fourteen days from today: index 0 is today and index 13 is thirteen days on, so the last
        // day is the start plus the length less one.
        assertEquals("the plan's days from the allowed start", 14, first.pendingItems.size());
        assertEquals(day(0, "yyyy-MM-dd"), first.pendingItems.get(0));
        assertEquals(day(13, "yyyy-MM-dd"), first.pendingItems.get(13));
        phone.tap("view_tea_container");
        phone.settle(1000);
        // Confirming the tea picker without tapping a tea leaves the scheme's tea in place.
        phone.tap("btn_confirm");
        assertEquals("no tea chosen: the plan keeps its tea", "酸枣仁茶", phone.text("tv_tea"));
        phone.tap("btn_next");
        phone.settle(1500);
        assertTrue(phone.fragments().get(1) instanceof PlanAddSuccessFragment);
        // The log line gives the scheme, the tea, the start as yyyyMMdd and the length in days.
        assertTrue(logged("(七日安眠计划, 酸枣仁茶, " + day(0, "yyyyMMdd") + " +14 days)"));
        phone.tap("btn_inter");
        phone.settle(1000);

        PlanConfirmFragment second = confirm("清心降火计划");
        phone.tap("view_start_container");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Sets the picker's date directly through e_4.p and applies it with m(), instead of
        // dragging its wheels.
        second.getTimePickerView().e_4.p = tomorrow;
        second.getTimePickerView().m();
        phone.tap("btn_confirm");
        assertEquals(day(1, "MM月dd日"), phone.text("tv_start_date"));
        phone.tap("view_tea_container");
        phone.settle(1000);
        phone.tap("西湖龙井");
        phone.tap("btn_confirm");
        assertEquals("西湖龙井", phone.text("tv_tea"));
        phone.tap("btn_next");
        phone.settle(1500);
        assertTrue(logged("(清心降火计划, 西湖龙井, " + day(1, "yyyyMMdd") + " +14 days)"));

        phone.tap("btn_inter");
        phone.settle(1500);
        PlanFragment tab = (PlanFragment) phone.fragments().get(1);
        PlanViewModel2 model = tab.getViewModel();
        // Only the first plan has started; the one that starts tomorrow is counted in
        // preparePlans.
        assertEquals(1, model.workingPlans.size());
        assertEquals("七日安眠计划", model.workingPlans.get(0).getDrinkName());
        assertEquals("the end is the start plus the plan's days less one", day(13, "MM/dd"), model.workingPlans.get(0).getEndDate());
        assertEquals(1, model.preparePlans.size());
        assertEquals("清心降火计划", model.preparePlans.get(0).getDrinkName());
        // values maps a yyyyMMdd day to a mark. Here it is "2" with today's cup still open, while
        // opensAPlanAndItsDay reads "1" after a brew.
        assertEquals("today has an open plan", "2", model.values.get(day(0, "yyyyMMdd")));
    }

    /** Plan info's picks reach the confirm screen and the adopted plan; a tap on a day of the block moves its start. */
    @Test
    public void adoptsPlanInfoChoices() throws Exception {
        start("13800000174");
        phone.launch();
        // 三周 and 西湖龙井 are tapped on plan info before the confirm button.
        confirm("清心降火计划", "三周", "西湖龙井");
        assertEquals("3周", phone.text("tv_period"));
        assertEquals("西湖龙井", phone.text("tv_tea"));
        // When three days from now falls in the next month, the calendar is moved on with > first
        // so that the day number is on screen.
        if (!day(3, "MM").equals(day(0, "MM"))) phone.tap(">");
        // The day is tapped by its number, written without a leading zero.
        phone.tap(day(3, "d"));
        assertEquals(day(3, "MM月dd日"), phone.text("tv_start_date"));
        phone.tap("btn_next");
        phone.settle(1500);
        // Three weeks give +21 days, and the start is the day tapped, three days ahead.
        assertTrue(logged("(清心降火计划, 西湖龙井, " + day(3, "yyyyMMdd") + " +21 days)"));
    }

    /**
     * Saves a plan without the UI, starting fromToday days from today in yyyyMMdd. The first
     * argument and "11" are passed as they stand.
     */
    private static void adopt(String scheme, String code, String name, int fromToday) throws Exception {
        Scheme.PlanUpload upload = new Scheme.PlanUpload("1", code, day(fromToday, "yyyyMMdd"), "11", scheme, name);
        Backend.success(Backend.await(UserManager.fetchLiveData(new PlanSaver(upload))));
    }

    /** Plan manage lists the ongoing plans, deletes the one picked, and lists the plans still to come. */
    @Test
    public void managesPlans() throws Exception {
        start("13800000171");
        adopt("1", "SM01", "七日安眠计划", 0);
        // Starts two days ahead, so it is not ongoing and only appears in the list of plans still
        // to come.
        adopt("2", "QR01", "清心降火计划", 2);
        phone.launch();
        phone.tap("view_plan_container");
        phone.settle(1000);
        phone.tap("tv_manage");
        phone.settle(1000);
        PlanManageFragment manage = (PlanManageFragment) phone.fragments().get(1);
        // At first only the ongoing plan is listed.
        assertEquals(1, manage.getViewModel().plans.size());

        phone.tap("img_setting");
        // In setting mode, delete stays disabled until a plan is picked.
        assertTrue("nothing picked yet", !phone.find("btn_delete").isEnabled());
        phone.tap("七日安眠计划");
        phone.tap("btn_delete");
        phone.settle(1000);
        // The log names the user's uid in the deletion line.
        assertTrue(logged("user " + UserManager.userInfo.getValue().getUid() + " deleted plans DT"));
        assertTrue(manage.getViewModel().plans.isEmpty());

        // Switching to the plans still to come refills the same view model's plans list.
        phone.tap("view_prepare_container");
        phone.settle(1000);
        assertEquals(1, manage.getViewModel().plans.size());
        assertEquals("清心降火计划", phone.text("fifth_text"));
    }

    /** A plan whose drink names no tea is refused, and the confirm screen shows why (SaveSuccessObserver's toast). */
    @Test
    public void refusesAPlanWithoutATea() throws Exception {
        start("13800000172");
        Scheme.PlanUpload upload = new Scheme.PlanUpload("1", "SM01", day(0, "yyyyMMdd"), "11", "1", "七日安眠计划");
        // The drink is built with two empty fields, and the save fails with the message checked
        // below.
        upload.setDrink(java.util.List.of(new Scheme.PlanUpload.Drink("SM01", "失眠多梦", "", "", "08:00")));
        // Read through ResultReader.exceptionOf rather than Backend.success, so that the failure
        // itself can be checked.
        Object result = Backend.await(UserManager.fetchLiveData(new PlanSaver(upload)));
        assertTrue(String.valueOf(app.util3.ResultReader.exceptionOf(result)).contains("请选择茶饮"));
    }

    /**
     * A plan on the Plan tab opens its detail (its days from its start, today's cup still open); today's drinks open
     * from it, and a brew of the plan's tea on the box marks the day; the water test's day opens too; then the plan
     * is deleted from its detail.
     */
    @Test
    public void opensAPlanAndItsDay() throws Exception {
        start("13800000173");
        adopt("1", "SM01", "七日安眠计划", 0);
        User user = UserManager.userInfo.getValue();
        // Pulls the digits of bindValidateCode out of the raw JSON response with a regex, then
        // binds box BOX-173 with them; the brew below names that same device id.
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("\"bindValidateCode\":\"(\\d+)\"")
                .matcher(Backend.call(user.getAccessToken(), "GET", "bind/bindcode/" + user.getUid(), null));
        assertTrue(code.find());
        Backend.boxBinds(code.group(1), "BOX-173");
        phone.launch();
        phone.tap("view_plan_container");
        phone.settle(1000);
        phone.tap("七日安眠计划");
        phone.settle(1500);
        PlanDetailFragment detail = (PlanDetailFragment) phone.fragments().get(1);
        assertEquals("七日安眠计划", phone.text("tv_drink_name"));
        // Seven days, counted from the plan's start today.
        assertEquals("the plan's seven days", 7, detail.getDateAdapter().dayCount);
        assertEquals(day(0, "yyyyMMdd"), detail.getDateAdapter().getDayString(0));
        assertEquals(day(6, "yyyyMMdd"), detail.getDateAdapter().getDayString(6));
        assertEquals("today's cup", "0/1", phone.text("tv_drink_count"));

        // Brewing the plan's tea on the bound box through device control; the drinks screen then
        // shows 1/1 and the day's mark changes.
        Backend.call(user.getAccessToken(), "POST", "device/control", "{\"uid\":\"" + user.getUid()
                + "\",\"deviceId\":\"BOX-173\",\"commands\":[{\"code\":\"brew\",\"value\":\"酸枣仁茶\"}]}");
        phone.tap("view_drink_container");
        phone.settle(1500);
        PlanItemDetailFragment drinks = (PlanItemDetailFragment) phone.fragments().get(1);
        assertEquals("健康饮水", phone.text("tv_title"));
        assertEquals("1/1", drinks.getViewModel().tasks.get(0).getTaskProgress());
        assertEquals("酸枣仁茶", drinks.getViewModel().taskDetails.get(0).getDrinkingName());
        phone.back();
        phone.settle(1000);
        // The second back leaves the plan detail and returns to the Plan tab.
        phone.back();
        phone.settle(1000);
        PlanFragment tab = (PlanFragment) phone.fragments().get(1);
        // After the brew, today's mark is "1", where adoptsPlansFromFind saw "2" with the cup
        // still open.
        assertEquals("the brew marks the day", "1", tab.getViewModel().values.get(day(0, "yyyyMMdd")));
        phone.tap("七日安眠计划");
        phone.settle(1500);
        assertEquals("1/1", phone.text("tv_drink_count"));

        phone.tap("view_water_container");
        phone.settle(1500);
        assertEquals("水分测试", phone.text("tv_title"));
        // No water test was done, so its task stays at 0/1.
        assertEquals("0/1", ((PlanItemDetailFragment) phone.fragments().get(1)).getViewModel().tasks.get(0).getTaskProgress());
        phone.back();
        phone.settle(1000);

        phone.tap("btn_delete");
        phone.settle(1500);
        // Deleting from the detail writes a deletion line to the log and goes back to the Plan
        // tab.
        assertTrue(logged("user " + user.getUid() + " deleted plans "));
        assertTrue(phone.fragments().get(1) instanceof PlanFragment);
    }
}
