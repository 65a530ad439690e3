/*
 * UI tests of the physique (constitution) features on Robolectric, driven through Phone, which
 * launches the app, taps views by id or text and settles for a number of milliseconds. Each test
 * signs in its own phone number, clears the stored preferences apart from welcomeState, and
 * finishes the guide. It then either answers the questionnaire through its rows, or posts answers
 * directly with upload and reads the result back with report. The Phone is closed after every
 * test.
 */
package com.belveza.box.ui.physique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.http.repository.Backend;
import app.http.repository.GetQuestionnaireReportByIdContinuation;
import app.http.repository.UploadQuestionnairesFunction;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.R;
import com.belveza.box.bean.Questionnaire;
import com.belveza.box.bean.Schedule;
import com.belveza.box.bean.User;
import com.belveza.box.http.response.UploadQuestionnairesResponse;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.questionnaire.PhysiqueActivity;
import com.belveza.box.ui.report.TestReportFragment;
import com.belveza.box.ui.tea.TeaInfoFragment;
import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The physique test schedule, the questionnaire, the constitution reports and the test report, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PhysiqueTest {
    /**
     * Indexed by answer value minus one: an answer of 1 clicks radioBtn_none and an answer of 5
     * clicks radioBtn_always.
     */
    private static final int[] BUTTONS = {R.id.radioBtn_none, R.id.radioBtn_little, R.id.radioBtn_sometimes,
            R.id.radioBtn_often, R.id.radioBtn_always};
    /** Worried and tense (气郁: questions 15, 16), else mostly never. */
    private static final int[] LOW_SPIRITS = {4, 4, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 4, 5, 1, 1};
    /** Cold hands and back (阳虚: questions 5, 6). */
    private static final int[] COLD = {3, 3, 2, 1, 5, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1};

    /**
     * JUnit builds a new instance for each test method, so each test gets its own Phone.
     */
    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    private void signIn(String phoneNumber) throws Exception {
        // Clears every stored preference and then sets welcomeState to true, all before signing
        // in.
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(phoneNumber);
        User user = UserManager.userInfo.getValue();
        // Reads the uid and token of the user that Backend.signIn just set, so it must come after
        // that call.
        Backend.finishGuide(user.getUid(), user.getAccessToken());
    }

    /** Answers the questions shown (0 leaves one unanswered) through their rows, then taps submit. */
    private void answer(int[] answers) throws InterruptedException {
        RecyclerView list = (RecyclerView) phone.find("list_view");
        // Question i sits at adapter position i + 1. For example, answers[0] = 4 clicks
        // radioBtn_often in row 1.
        for (int i = 0; i < answers.length; i++) {
            list.scrollToPosition(i + 1);
            // Each row is scrolled to and settled first, because findViewHolderForAdapterPosition
            // returns null for a row that is not laid out.
            phone.settle(100);
            if (answers[i] > 0) list.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(BUTTONS[answers[i] - 1]).performClick();
        }
        // Scrolls to the position after the last question before tapping submit.
        list.scrollToPosition(answers.length + 1);
        phone.settle(100);
        phone.tap("btn_submit");
        phone.settle(1500);
    }

    /**
     * Posts the answers as a list without the UI and returns the id from the upload response body.
     */
    private String upload(int[] answers) throws InterruptedException {
        List<Integer> list = new ArrayList<>();
        for (int a : answers) list.add(a);
        return ((UploadQuestionnairesResponse.Body) Backend.success(Backend.await(
                UserManager.fetchLiveData(new UploadQuestionnairesFunction(list, null))))).getId();
    }

    /**
     * Reads back one questionnaire report by the id that upload returns.
     */
    private Questionnaire report(String id) throws InterruptedException {
        return (Questionnaire) Backend.success(Backend.await(UserManager.fetchLiveData(new GetQuestionnaireReportByIdContinuation(id, null))));
    }

    @Test
    public void theWeeklyTestTimeIsSetAndSwitchedOn() throws Exception {
        signIn("13800018001");
        phone.launch();
        phone.tap("view_control_right");
        phone.tap("view_physique_test_container");
        phone.settle(1000);
        // The test time shown before any edit.
        assertEquals("每周日09:00", phone.text("tv_test_time"));
        phone.tap("img_edit");
        // Each drag moves a wheel up by a whole number of item heights, rounded to pixels: three
        // items on options1 and two on options2. This turns the shown time from 每周日09:00 into
        // 每周三11:00.
        phone.drag("options1", -Math.round(3 * ((WheelView) phone.find("options1")).getItemHeight()));
        phone.drag("options2", -Math.round(2 * ((WheelView) phone.find("options2")).getItemHeight()));
        phone.tap("tv_confirm");
        phone.settle(1000);
        assertEquals("每周三11:00", phone.text("tv_test_time"));
        // The schedule is read from the server only after the alarm tap, so the assertion checks
        // what the app saved.
        phone.tap("img_alarm");
        phone.settle(1000);
        Schedule schedule = (Schedule) Backend.success(Backend.await(UserManager.INSTANCE.getUserSchedule()));
        // Joins the day, the time and the switch, so "3 11:00 1" means day 3, 11:00 and switch 1.
        assertEquals("3 11:00 1", schedule.getConstitutionday() + " " + schedule.getConstitution() + " " + schedule.getConstitutionSwitch());
    }

    @Test
    public void theQuestionnaireAnsweredTwiceGivesTwoReportsAndRefusesAGap() throws Exception {
        signIn("13800018002");
        phone.launch();
        phone.open("com.belveza.box.ui.questionnaire.QuestionnaireActivity", "");
        int[] gap = LOW_SPIRITS.clone();
        // Clears question 10 (index 9), so the first submit only shows the incomplete toast and
        // the same screen takes the full answers next.
        gap[9] = 0;
        answer(gap);
        assertEquals("还有问题没有填写完", ShadowToast.getTextOfLatestToast());
        answer(LOW_SPIRITS);
        assertTrue(phone.top() instanceof PhysiqueActivity);
        assertEquals("气郁质", phone.text("tv_type"));
        // The pie chart's content description carries the winning constitution and its score.
        assertEquals("Election Results: 气郁质 4.5", phone.find("pie_chart").getContentDescription().toString());
        // A second questionnaire on the same account, so the history afterwards lists two reports.
        phone.open("com.belveza.box.ui.questionnaire.QuestionnaireActivity", "");
        answer(COLD);
        assertEquals("阳虚质", phone.text("tv_type"));
        phone.tap("btn_history");
        phone.settle(1500);
        assertEquals(2, ((RecyclerView) phone.find("list_view")).getAdapter().getItemCount());
    }

    @Test
    public void theHistoryOpensAPastReport() throws Exception {
        signIn("13800018003");
        // Uploaded in this order, so the cold answers are the newest and PhysiqueActivity opens on
        // 阳虚质.
        upload(LOW_SPIRITS);
        upload(COLD);
        phone.launch();
        phone.open("com.belveza.box.ui.questionnaire.PhysiqueActivity", "");
        phone.settle(1000);
        assertEquals("阳虚质", phone.text("tv_type"));
        phone.tap("btn_history");
        phone.settle(1500);
        // Taps the older report's history row by its text.
        phone.tap("气郁质");
        phone.settle(1500);
        assertEquals("气郁质", phone.text("tv_type"));
        assertEquals("情绪低落，多愁善感，易失眠。", phone.text("tv_describe"));
    }

    @Test
    public void theTestReportShowsTheNewestConstitutionAndOpensARecommendedTea() throws Exception {
        signIn("13800018004");
        upload(COLD);
        phone.launch();
        phone.tap("view_mine_container");
        phone.tap("tv_physique_report");
        phone.settle(1500);
        assertTrue(phone.fragments().stream().anyMatch(f -> f instanceof TestReportFragment));
        assertEquals("阳虚质", phone.text("tv_result"));
        phone.tap("view_drink_container");
        phone.settle(1500);
        phone.tap("text_view2");
        phone.settle(1500);
        assertTrue(phone.fragments().stream().anyMatch(f -> f instanceof TeaInfoFragment));
    }

    /** All answers equal: every biased constitution scores the same; the first in question order wins a tie. */
    @Test
    public void scoringAllAnswersEqual() throws Exception {
        signIn("13800018005");
        int[] sometimes = new int[18], never = new int[18];
        java.util.Arrays.fill(sometimes, 3);
        java.util.Arrays.fill(never, 1);
        Questionnaire tie = report(upload(sometimes));
        assertEquals("气虚质 是", tie.getType() + " " + tie.getState());
        List<Float> values = List.of(tie.getQixuvalue(), tie.getYangxuvalue(), tie.getYinxuvalue(), tie.getTanshivalue(),
                tie.getShirevalue(), tie.getXueyuvalue(), tie.getQiyuvalue(), tie.getTebingvalue());
        // All eight biased values equal 3, the answer that every question got.
        assertEquals(Collections.nCopies(8, 3f), values);
        assertEquals(50, tie.getQixupercent());
        // With every answer at 1 no biased constitution scores, and the result is the balanced
        // type with a tebing percent of 0.
        Questionnaire none = report(upload(never));
        assertEquals("平和质 基本是 0", none.getType() + " " + none.getState() + " " + none.getTebingpercent());
    }
}
