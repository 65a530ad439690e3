/*
 * Robolectric tests that feed hand-built MQTT status messages to an MqttMessageListener built on
 * an MQTTService, drain the main looper, and then check what the player screen or MqttLiveData
 * holds. The first test opens MusicPlayActivity on one song from a sticky MusicList event. It then
 * reports a different song and checks the title, singer, end time and play state. The second test
 * sends playList as escaped JSON text instead of an array.
 */
package com.belveza.box.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.ble.MqttLiveData;
import app.ble.MqttMessageListener;
import app.http.repository.Backend;

import com.belveza.box.R;
import com.belveza.box.bean.Music;
import com.belveza.box.bean.MusicList;
import com.belveza.box.service.MQTTService;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** The player follows the box: a status for another song than the one shown shows that song. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayStatusTest {

    /**
     * Each test builds this before it calls boxReports, so it must be set before any report is
     * sent.
     */
    private MqttMessageListener listener;

    private void boxReports(String musicId, String name, String singer) {
        // Only the id, name and singer vary. The fixed playState 1 and currentPlayPoint 75 are
        // what the first test's "playing" check and its "01:15" check (75 seconds) are written
        // against.
        String json = "{\"header\":{\"messageId\":\"1\",\"type\":\"3\"},\"data\":{\"musicId\":\"" + musicId + "\",\"musicName\":\"" + name
                + "\",\"singer\":\"" + singer + "\",\"musicPic\":\"\",\"playMode\":102,\"playState\":1,\"currentPlayPoint\":75,\"playList\":[]}}";
        listener.messageArrived("app/1/A1", new MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
        // Runs the updates posted to the main thread, so the views have changed before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aStatusForAnotherSongShowsThatSong() throws Exception {
        Backend.stub();
        listener = new MqttMessageListener(Robolectric.buildService(MQTTService.class).get());
        boxReports("S301", "二泉映月", "二胡");   // what the box played before the player opened
        Music shown = new Music("古琴", "");
        shown.setMusicId("S101");
        shown.setMusicName("高山流水");
        shown.setSingerName("古琴");
        // Posted as a sticky event before the activity is built, so the activity can still receive
        // it when it registers during setup.
        EventBus.getDefault().postSticky(new MusicList(shown, false, false, List.of(shown)));
        ActivityController<MusicPlayActivity> controller = Robolectric.buildActivity(MusicPlayActivity.class).setup();
        MusicPlayActivity player = controller.get();
        ShadowLooper.idleMainLooper();
        // Also shows that the earlier S301 report, sent before the player opened, did not replace
        // the opened song.
        assertEquals("the song the player opened with", "高山流水", text(player, R.id.tv_title));

        boxReports("S102", "梅花三弄", "古琴");
        assertEquals("梅花三弄", text(player, R.id.tv_title));
        assertEquals("古琴", text(player, R.id.tv_singer));
        assertEquals("01:15", text(player, R.id.tv_end));
        assertTrue("playing", player.findViewById(R.id.view_state).isSelected());
        // Runs the rest of the lifecycle so the activity is torn down before the next test.
        controller.pause().stop().destroy();
    }

    /** A box that reports its list as JSON text: the songs are read from that text. */
    @Test
    public void aListReportedAsTextIsRead() throws Exception {
        Backend.stub();
        listener = new MqttMessageListener(Robolectric.buildService(MQTTService.class).get());
        // Here playList is a string whose content is an escaped JSON array, not an array itself.
        String json = "{\"header\":{\"messageId\":\"1\",\"type\":\"3\"},\"data\":{\"musicId\":\"S102\",\"playState\":1,"
                + "\"playList\":\"[{\\\"musicId\\\":\\\"S102\\\",\\\"musicName\\\":\\\"梅花三弄\\\"}]\"}}";
        listener.messageArrived("app/1/A1", new MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
        ShadowLooper.idleMainLooper();
        // Reads the shared MqttLiveData instance directly, and getValue is null unless the message
        // has been handled.
        List<Music> songs = MqttLiveData.INSTANCE.getMusicStatus().getValue().getMusics();
        assertEquals("梅花三弄", songs.get(0).getMusicName());
    }

    /**
     * The cast fails if the view with this id is not a TextView.
     */
    private static String text(MusicPlayActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
