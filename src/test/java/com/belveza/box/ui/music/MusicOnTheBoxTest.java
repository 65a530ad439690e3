/*
 * Gives a new user a bound master box, then drives the music screens from the Setting hub: sheets,
 * search with its history, and a song. The song's playing, next track and loop mode must come back
 * from the box as MQTT music status. Every check goes through until(), which retries a condition
 * every 200 ms for up to 15 s, because these views and the box's reports arrive asynchronously.
 */
package com.belveza.box.ui.music;

import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import app.ble.MqttLiveData;
import app.http.repository.Backend;
import app.http.repository.UserManager;
import app.util3.AnalyticsTracker;

import com.belveza.box.bean.MusicStatus;
import com.belveza.box.bean.User;
import com.belveza.box.launcher.Phone;
import com.belveza.box.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Music from the Setting hub: sheets, search and its history, and songs that play on the master box over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class MusicOnTheBoxTest {

    private final Phone phone = new Phone();

    private String deviceId;

    /** A signed-in user with a bound master box starts on the main screen. */
    @Before
    public void signedInWithABox() throws Exception {
        AnalyticsTracker.INSTANCE.getPrefs().edit().clear().putBoolean("welcomeState", true).commit();
        // The tail runs from 1000 to 9998, so the number always has eleven digits; a random value
        // of 0.5 gives 1000 + 4499.5, cut to 5499, and the number 13900005499.
        String phoneNumber = "1390000" + (int) (1000 + Math.random() * 8999);
        Backend.signIn(phoneNumber);
        User user = UserManager.userInfo.getValue();
        Backend.finishGuide(user.getUid(), user.getAccessToken());
        // Asks the server for the bind code directly, with the access token in the token header,
        // and reads the whole body as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.stub().baseUrl() + "bind/bindcode/" + user.getUid()).openConnection();
        c.setRequestProperty("token", user.getAccessToken());
        Matcher code = Pattern.compile("\"bindValidateCode\":\"(\\d+)\"").matcher(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(code.find());
        deviceId = "MU" + phoneNumber;
        Backend.boxBinds(code.group(1), deviceId);
        phone.launch();
        assertTrue(phone.top() instanceof MainActivity);
    }

    @After
    public void quit() {
        phone.close();
    }

    @Test
    public void sheetsSearchHistoryAndSongsPlayingOnTheBox() throws Exception {
        phone.tap("view_setting_container");
        phone.tap("img_music");
        until("the sheets", () -> phone.find("品茶古琴").isShown());

        phone.tap("imgBtn_search");
        phone.type("edit_search", "茉莉");
        phone.tap("img_search");
        until("the song found", () -> phone.find("recycler_view_search").isShown() && phone.find("茉莉花").isShown());
        // Emptying the field brings back the search history, which must hold 茉莉.
        phone.type("edit_search", "");
        until("the search kept in the history", () -> phone.find("茉莉").isShown());
        phone.tap("img_search");
        until("the answer to an empty search", () -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        phone.tap("img_delete");
        phone.tap("确定");
        // The history is cleared once its list adapter counts no items.
        until("the history cleared", () -> ((RecyclerView) phone.find("recycler_view_search_history")).getAdapter().getItemCount() == 0);

        phone.type("edit_search", "古琴");
        phone.tap("img_search");
        until("the songs found", () -> phone.find("梅花三弄").isShown());
        phone.tap("梅花三弄");
        // Tapping a song opens MusicPlayActivity, and the box must report S102 playing in mode
        // 102.
        until("the box playing it", () -> phone.top() instanceof MusicPlayActivity && reported("S102", 102)
                && phone.text("tv_title").equals("梅花三弄"));

        phone.tap("img_next");
        until("the box's next song", () -> reported("S103", 102) && phone.text("tv_title").equals("平沙落雁"));
        phone.tap("img_loop_single");
        // After the loop-single tap the box reports mode 101 for the same song, and the button
        // shows as selected.
        until("the box's loop mode", () -> reported("S103", 101) && phone.find("img_loop_single").isSelected());
    }

    /** The box reported song musicId, playing, in loop mode playMode. */
    private boolean reported(String musicId, int playMode) {
        // The value is null before the first report, so the null check comes first; the device id
        // match ignores status from any other box.
        MusicStatus status = MqttLiveData.INSTANCE.getMusicStatus().getValue();
        return status != null && status.getDeviceId().equals(deviceId) && status.getMusicId().equals(musicId) && status.getPlayMode() == playMode && status.getPlayState() == 1;
    }

    /**
     * Retries done every 200 ms until it returns true or 15 s have passed, then fails with an
     * AssertionError that names what.
     */
    private void until(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            try {
                if (done.getAsBoolean()) return;
            } catch (IllegalArgumentException notShownYet) {
                // the view isn't visible yet
            }
            phone.settle(200);
        }
        throw new AssertionError("no " + what + " within 15 s");
    }
}
