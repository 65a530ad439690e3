package com.belveza.box.ui.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import app.http.repository.Backend;
import app.http.repository.BindCodeCoroutine;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.guid.fragment.target.HealthyPhysiqueFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan wizard from the health targets' add, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HealthyWizardTest {

    private final Phone phone = new Phone();

    @After
    public void quit() {
        phone.close();
    }

    /** With a box and no plan, add opens the targets; a daily-care target goes through its aims to their teas. */
    @Test
    public void targetCareAndPhysiqueSteps() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        Backend.signIn("13800000193");
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        Backend.boxBinds((String) Backend.success(Backend.await(UserManager.fetchLiveData(new BindCodeCoroutine()))), "T193");
        phone.launch();
        phone.tap("view_setting_container");
        phone.tap("view_target");
        phone.settle(1000);
        phone.tap("img_add");
        phone.settle(1500);
        phone.tap("清热降火");
        phone.tap("btn_next");
        phone.settle(1500);
        assertEquals("清热降火", phone.text("tv_title"));
        phone.tap("眼睛干涩");
        phone.tap("btn_next");
        phone.settle(1500);
        assertNotNull(phone.find("菊花茶"));
        HealthyPhysiqueFragment physique = null;
        for (Fragment f : phone.fragments()) if (f instanceof HealthyPhysiqueFragment) physique = (HealthyPhysiqueFragment) f;
        assertEquals(1, physique.recommendList.size());
        assertEquals("MY01", physique.recommendList.get(0).getKey());
    }
}
