/*
 * Starts LoginActivity the way the launcher does and follows the splash to its hand-off. The first
 * test covers a first run, which ends on the welcome pager. The second tears the activity down
 * while the splash is still waiting. Both reset AnalyticsTracker's preferences first, because they
 * persist across tests in the JVM and the welcomeState flag in them changes where the splash goes.
 * The main looper is idled by hand so the splash's delayed step actually runs.
 */
package com.belveza.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.PagerLayoutBinding;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.ui.login.LoginActivity;
import com.belveza.box.ui.login.fragment.welcome.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A first run starts from the launcher through MyApp and LoginActivity, and the splash hands on to the welcome pages. */
    @Test
    public void firstRunShowsTheFirstWelcomePage() {
        // Robolectric builds the manifest's application class, so MyApp's startup has run before
        // the activity is created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().commit(); // its prefs outlive one test's application
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // 600 ms of looper time lets the splash's posted hand-off to the welcome fragment run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The NavHostFragment is the activity's first fragment, and the page on show is its
        // primary navigation fragment.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof WelcomeFragment);
        PagerLayoutBinding pages = (PagerLayoutBinding) ((WelcomeFragment) shown).getBinding();
        // Five welcome pages, opened on the first one.
        assertEquals(5, pages.viewPager.getAdapter().getItemCount());
        assertEquals(0, pages.viewPager.getCurrentItem());
    }

    /** A signed-out user who leaves the splash before it hands on to the agreement leaves quietly. */
    @Test
    public void leavingTheSplashEarlyEndsQuietly() {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        // With no user and the welcome pages marked seen, the splash's next stop is the agreement,
        // which is the hand-off this test cuts short.
        UserManager.userInfo.setValue(null);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The whole lifecycle runs down right after setup, before the splash's delay has passed.
        Robolectric.buildActivity(LoginActivity.class, launch).setup().pause().stop().destroy();
        // Idling past the delay runs anything still queued; the test passes as long as nothing
        // throws after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
