/*
 * Walks the find tab as a signed-in user who has finished the guide, checking results both on
 * screen and in the FindViewModel lists that the fragment exposes. It browses teas by name and by
 * effect, opens one tea's page, runs a search with a match and one without, then loads recommended
 * schemes and scrolls for the next page. Each load gets a fixed one-second settle instead of a
 * polled condition.
 */
package com.belveza.box.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.find.fragment.FindViewModel;
import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.tea.TeaInfoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    /** Teas by name and by effect, a search with and without a match, and recommended schemes paged on scroll. */
    @Test
    public void findsTeasAndPagesSchemes() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000150");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        phone.launch();
        phone.tap("view_find_container");
        phone.settle(1000);
        // Index 1 of phone.fragments() is taken as the tab's content fragment. After a tea is
        // tapped, the same slot holds TeaInfoFragment.
        FindFragment find = (FindFragment) phone.fragments().get(1);
        FindViewModel model = find.getViewModel();

        phone.find("碧螺春");                                 // 茶名: the first category, 绿茶
        phone.tap("tv_title_effect");
        phone.settle(1000);
        phone.find("酸枣仁茶");                               // 功效: 安神助眠, 失眠多梦
        phone.tap("玫瑰花茶");
        phone.settle(1000);
        assertTrue(phone.fragments().get(1) instanceof TeaInfoFragment);
        assertEquals("玫瑰花茶", phone.text("title_text"));
        phone.back();

        phone.tap("view_search_container");
        phone.type("edit_search", "龙井");
        phone.settle(1000);
        // The query must match exactly one tea, and this is checked in the view model's list
        // rather than on screen.
        assertEquals(1, model.teas.size());
        assertEquals("西湖龙井", model.teas.get(0).getTea());
        phone.type("edit_search", "咖啡");
        phone.settle(1000);
        assertTrue("no match leaves the results empty", model.teas.isEmpty());
        phone.tap("tv_cancel");

        phone.tap("view_recommend_title_container");
        phone.settle(1000);
        // The first page holds 20 schemes. Scrolling brings a second page with one more, 21 in
        // all, and because that page is shorter than 20, needsReload ends up false.
        assertEquals(20, model.schemes.size());
        phone.scroll("recycler_view_recommend");
        phone.settle(1000);
        assertEquals("the second page follows on scroll", 21, model.schemes.size());
        assertFalse("a short page is the last", find.needsReload);
    }
}
