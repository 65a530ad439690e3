/*
 * Exercises the Setting hub's rows, one per test, each with its own account signed in by onHub.
 * Visible views are matched by their resource id name through Phone.idName, so the helpers can
 * collect every row that shares an id and compare their texts in order. The tests cover the help
 * menus and a folding answer, a constitution category, feedback with pictures and its length
 * check, adding, editing and deleting Q&A entries, a bulk add with refusals, and the permission
 * states on the settings page.
 */
package com.belveza.box.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.customize.fragment.CustomizeErrorFragment;
import com.belveza.box.ui.feedback.fragment.FeedbackDoneFragment;
import com.belveza.box.ui.settings.PermissionDescriptionActivity;
import com.belveza.box.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Setting hub's help, feedback, device Q&A and settings rows, from the start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HubRowsTest {

    private final Phone phone = new Phone();

    /** A new user (one per test: the stand-in keeps its state) who finished the guide, on the Setting hub. */
    private void onHub(String number) throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn(number);
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        phone.launch();
        phone.tap("view_setting_container");
    }

    /**
     * Collects the visible views whose id name equals id, in the order phone.visible() returns
     * them.
     */
    private List<View> views(String id) {
        List<View> out = new ArrayList<>();
        for (View v : phone.visible()) {
            if (id.equals(Phone.idName(v))) out.add(v);
        }
        return out;
    }

    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        // Casts each match to TextView, so this works only for ids of text views; any other view
        // would throw ClassCastException.
        for (View v : views(id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** Waits up to 10 s for count views with that id. */
    private void await(String id, int count) throws InterruptedException {
        // Settles up to 40 times for 250 ms each and stops early once enough views appear. The
        // final assertion requires exactly count views, so extra views fail as well.
        for (int i = 0; i < 40 && views(id).size() < count; i++) phone.settle(250);
        assertEquals(id, count, views(id).size());
    }

    @Test
    public void helpMenusQuickHelpAndAnExpandingAnswer() throws Exception {
        onHub("13800000221");
        phone.tap("view_help");
        assertEquals(List.of("产品手册", "快速指南", "常见问题", "用户反馈"), texts("name"));
        phone.tap("产品手册");
        assertEquals(List.of("快速指南", "茶饮机说明书", "清洁与保养"), texts("name"));
        phone.tap("茶饮机说明书");
        assertTrue(phone.top() instanceof QuickHelpActivity);
        await("image_view", 2);
        // Waits up to another 10 s for the second image's drawable before requiring a drawable on
        // every image.
        for (int i = 0; i < 40 && ((ImageView) views("image_view").get(1)).getDrawable() == null; i++) phone.settle(250);
        for (View v : views("image_view")) assertNotNull(((ImageView) v).getDrawable());
        // Two backs leave the quick help page and the manual submenu, returning to the top help
        // menu.
        phone.back();
        phone.back();

        phone.tap("常见问题");
        phone.tap("设备使用");
        phone.tap("冲泡与保温");
        assertEquals(List.of("冲泡温度可以调吗？", "保温多久会自动关闭？"), texts("text_view2"));
        // The first tap on a question shows its answer and a toast, and the second tap folds it,
        // so no tv_content remains visible.
        phone.tap("保温多久会自动关闭？");
        assertEquals(List.of("保温 2 小时后自动关闭，可随时手动关闭。"), texts("tv_content"));
        assertEquals("保温时长", ShadowToast.getTextOfLatestToast());
        phone.tap("保温多久会自动关闭？");
        assertTrue(texts("tv_content").isEmpty());
    }

    @Test
    public void aConstitutionCategoryOpensItsDescription() throws Exception {
        onHub("13800000222");
        // Opens HelpActivity directly, with TYPE and TYPE_NAME given in the string form that
        // phone.open takes. This category lists nine entries.
        phone.open("com.belveza.box.ui.help.HelpActivity", "TYPE=4 TYPE_NAME=体质辨识");
        assertEquals(9, texts("name").size());
        phone.tap("气虚质");
        assertEquals("气虚质", phone.text("tv_title"));
        assertEquals("容易疲乏，气短懒言，易出汗，易感冒。", phone.text("tv_desc"));
        assertEquals("忌过度劳累，少吃生冷油腻。", phone.text("tv_attention"));
    }

    @Test
    public void feedbackWithTwoPicturesIsSentAndNineCharactersAreRefused() throws Exception {
        onHub("13800000223");
        phone.tap("view_feedback");
        // The first description is eight characters, fewer than the ten required, so submit only
        // shows the toast and stays on the form.
        phone.type("edit_reason", "水温一直不对劲啊");
        phone.type("input_first", "user@example.com");
        phone.tap("btn_submit");
        assertEquals("请输入不少于10个字的问题描述", ShadowToast.getTextOfLatestToast());
        phone.type("edit_reason", "水温一直不对劲啊，请看看");
        // Each tap on + adds one picture, and await waits for the thumbnail count to reach 1 and
        // then 2 before submitting.
        phone.tap("+");
        await("img_photo", 1);
        phone.tap("+");
        await("img_photo", 2);
        phone.tap("btn_submit");
        phone.settle(1000);
        assertTrue(phone.fragments().get(1) instanceof FeedbackDoneFragment);
        String uid = UserManager.userInfo.getValue().getUid();
        // The stub logs the feedback with the user's uid, the picture count and the full text, and
        // the test matches that whole line.
        assertTrue(Backend.stub().log().contains("[backend] feedback from user " + uid + " with 2 pictures: 水温一直不对劲啊，请看看"));
    }

    @Test
    public void aDottedEmailIsAccepted() throws Exception {
        onHub("13800000229");
        phone.tap("view_feedback");
        phone.type("edit_reason", "水温一直不对劲啊，请看看");
        // An address with a dot and an underscore before the @ must pass the email check and reach
        // the done page.
        phone.type("input_first", "li.ming_2@example.com");
        phone.tap("btn_submit");
        phone.settle(1000);
        assertTrue(phone.fragments().get(1) instanceof FeedbackDoneFragment);
    }

    /**
     * Opens the add form, fills in one question and one answer, saves, and gives the list half a
     * second to refresh.
     */
    private void add(String question, String answer) throws InterruptedException {
        phone.tap("btn_add");
        phone.type("input_question", question);
        phone.type("input_answer", answer);
        phone.tap("btn_save");
        phone.settle(500);
    }

    @Test
    public void qaEntriesAreAddedEditedAndDeleted() throws Exception {
        onHub("13800000224");
        phone.tap("view_customize");
        add("你是谁", "我是茶饮机");
        add("今天喝什么", "西湖龙井");
        assertEquals(List.of("你是谁", "今天喝什么"), texts("value_text"));
        // A tap on icon_image opens the first entry for editing, as the answer list shows
        // afterwards.
        phone.tap("icon_image");
        phone.type("input_answer", "我是你的茶饮机");
        phone.tap("btn_save");
        phone.settle(500);
        assertEquals(List.of("我是你的茶饮机", "西湖龙井"), texts("title_text"));
        // The same icon then leads to delete, confirmed in a dialog, which leaves only the second
        // question.
        phone.tap("icon_image");
        phone.tap("btn_delete");
        phone.tap("btn_confirm");
        phone.settle(500);
        assertEquals(List.of("今天喝什么"), texts("value_text"));
    }

    /** A duplicate (1), a question without its answer (2), and one past the 30 entries a user may keep (3). */
    @Test
    public void aBulkAddListsEachRefusedEntryWithWhy() throws Exception {
        onHub("13800000225");
        phone.tap("view_customize");
        add("你是谁", "我是茶饮机");
        // Builds a slash-separated bulk entry. The questions are 你是谁, an empty one, then 问1 to
        // 问30, making 32, and the answers are 茶饮机, 无题, then 答1 to 答30, also 32.
        StringBuilder questions = new StringBuilder("你是谁/"), answers = new StringBuilder("茶饮机/无题");
        for (int i = 1; i <= 30; i++) {
            questions.append("/问").append(i);
            answers.append("/答").append(i);
        }
        add(questions.toString(), answers.toString());
        // 问1 to 问29 are added, 29 in all, which together with the earlier entry reaches the 30
        // limit. The duplicate, the empty question and 问30 are refused, which makes 3.
        assertEquals("29", phone.text("text_second"));
        assertEquals("3", phone.text("text_first"));
        // btn_delete on this result opens the refusal list, whose entries appear in input order
        // with their reasons.
        phone.tap("btn_delete");
        assertTrue(phone.fragments().get(1) instanceof CustomizeErrorFragment);
        assertEquals(List.of("你是谁", "", "问30"), texts("subtitle_text"));
        assertEquals(List.of("添加失败,重复性问题！", "添加失败,未匹配到答案(问答数量不匹配)", "添加失败,超出最大数量限制"),
                texts("title_text"));
    }

    @Test
    public void theSettingsRowOpensThePermissionPage() throws Exception {
        // Only the microphone permission is granted through the shadow application before launch,
        // so the voice row reads as allowed and the camera row does not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        onHub("13800000226");
        phone.tap("img_setting");
        assertTrue(phone.top() instanceof SettingsActivity);
        assertEquals("已允许", phone.text("tv_voice_state"));
        assertEquals("未允许", phone.text("tv_camera_state"));
        phone.tap("view_camera");
        assertTrue(phone.top() instanceof PermissionDescriptionActivity);
        assertEquals("允许使用相机", phone.text("tv_title"));
    }
}
