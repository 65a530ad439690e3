/*
 * Feeds BleGattCallback packets as a characteristic notification would, and checks what it posts
 * on the default EventBus. Each test gets a newly created BLEService, a callback built on it and a
 * registered collector, all undone afterwards. frame lays out the bytes, and notifyWith hands over
 * one packet at a time.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGattCharacteristic;

import com.belveza.box.bean.BLEData;
import com.belveza.box.bean.BLEDataEvent;
import com.belveza.box.bean.DeviceWifi;
import com.belveza.box.service.BLEService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** BleGattCallback reads the box's frames (AB BA | type | whole length | payload) from its notifications. */
@RunWith(RobolectricTestRunner.class)
public class BleFrameReaderTest {

    public static class Heard {
        public final List<BLEDataEvent> events = new ArrayList<>();

        @Subscribe
        public void on(BLEDataEvent event) {
            events.add(event);
        }
    }

    private final Heard heard = new Heard();
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    private ServiceController<BLEService> service;
    private BleGattCallback reader;

    @Before
    public void reader() {
        service = Robolectric.buildService(BLEService.class).create();
        reader = new BleGattCallback(service.get());
        // The default bus is shared by the whole process; unregistering in done keeps one test's
        // collector out of the next test.
        EventBus.getDefault().register(heard);
    }

    @After
    public void done() {
        EventBus.getDefault().unregister(heard);
        service.destroy();
    }

    private static byte[] frame(int type, byte[] payload) {
        // The length counts the whole frame, so a one-byte payload gives length 6, stored as 0 and
        // then 6.
        byte[] frame = new byte[payload.length + 5];
        frame[0] = (byte) 0xAB;
        frame[1] = (byte) 0xBA;
        frame[2] = (byte) type;
        frame[3] = (byte) (frame.length >> 8);
        frame[4] = (byte) frame.length;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        return frame;
    }

    private void notifyWith(byte[] packet) {
        notify.setValue(packet);
        reader.onCharacteristicChanged(null, notify);
    }

    /** A Wi-Fi list in 20-byte packets, the last of one byte, is read once, when its last byte is in. */
    @Test
    public void splitFrame() {
        String json = "{\"connectSSID\":\"home\",\"scanWifiList\":[{\"SSID\":\"home\",\"sign\":-48},{\"SSID\":\"office\",\"sign\":-70}]}";
        // The JSON is ASCII, so its char count equals its byte count. The spaces make the frame
        // one past a multiple of 20: if the JSON plus header is 105 bytes, 105 % 20 = 5, the
        // padding is (20 - 5 + 1) % 20 = 16, and the frame is 121 bytes.
        byte[] payload = (json + " ".repeat((20 - (json.length() + 5) % 20 + 1) % 20)).getBytes(StandardCharsets.UTF_8);
        byte[] frame = frame(2, payload);
        assertEquals(1, frame.length % 20);
        for (int at = 0; at < frame.length; at += 20) {
            // Checked before each packet, so no event may appear until the final one-byte packet.
            assertTrue(heard.events.isEmpty());
            notifyWith(Arrays.copyOfRange(frame, at, Math.min(at + 20, frame.length)));
        }
        assertEquals(1, heard.events.size());
        assertEquals(BLEData.WIFI, heard.events.get(0).getType());
        DeviceWifi wifi = (DeviceWifi) heard.events.get(0).getData();
        assertEquals("home", wifi.getConnectSSID());
        assertEquals(2, wifi.getScanWifiList().size());
        assertEquals(-70, wifi.getScanWifiList().get(1).getSign());
    }

    /** A packet without the header starts nothing: neither alone nor after a result, which is not read again. */
    @Test
    public void badHeader() {
        notifyWith(new byte[]{(byte) 0xBA, (byte) 0xAB, 4, 0, 6, 1});
        assertTrue(heard.events.isEmpty());
        // This valid frame, AB BA 04 00 06 02, yields the single WIFI_STATE event with data 2.
        notifyWith(frame(4, new byte[]{2}));
        // The first byte is right but the second is wrong: no new event appears, and the earlier
        // frame is not posted again.
        notifyWith(new byte[]{(byte) 0xAB, 0x00, 4, 0, 6, 1});
        assertEquals(1, heard.events.size());
        assertEquals(BLEData.WIFI_STATE, heard.events.get(0).getType());
        assertEquals(2, heard.events.get(0).getData());
    }
}
