// The box stand-in on its Bluetooth side (a device, not rebuilt: a plain stand-in). Under Robolectric the phone's
// Bluetooth is Robolectric's shadows; the launcher and the tests hand a BleBox to them (Phone.near): it answers LE scans
// under its name "AS" + its device id, takes GATT connections (ShadowBluetoothDevice's connection interceptor), offers
// the service the app looks for, hears the app's 20-byte writes and notifies it back in 20-byte pieces. Frames either
// way: AB BA | type | length of the whole frame (2 bytes, big-endian) | payload. It answers 1 (Wi-Fi list?) with 2
// {connectSSID, scanWifiList[{SSID, sign}]}; 3 (SET_WIFI), 5 (CONNECT_WIFI: the network it is on) and 7 (RESET_WIFI)
// with 4 and one byte: 0 when it can't join the network (no such network, a wrong or empty password), else it binds
// itself with the app's bind code at the backend stand-in (POST /stub/device/bind, box.api.url) and answers 1, or 2
// when the backend refuses the code; a reset only changes the network of a bound box, which it reports to the backend
// stand-in (POST /stub/device/wifi {deviceId, wifiAccessPointName}): 1, or 2 when the backend refuses it.
package stubs.box;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class BleBox implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    static final UUID SERVICE = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("00002a0f-0000-1000-8000-00805f9b34fb");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String deviceId;
    public final BluetoothDevice device;

    /** The networks it sees: SSID to password, and their signals. */
    private final Map<String, String> networks = new LinkedHashMap<>();
    private final Map<String, Integer> signs = new LinkedHashMap<>();
    /** The network it is on, or null. */
    private volatile String joined;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream heard = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    public BleBox(String deviceId, String address) {
        this.deviceId = deviceId;
        device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName("AS" + deviceId);
        shadowOf(device).setGattConnectionInterceptor(this);
    }

    /** A network in its range. */
    public BleBox network(String ssid, String password, int sign) {
        networks.put(ssid, password);
        signs.put(ssid, sign);
        return this;
    }

    /** It is on that network already (it offers it for CONNECT_WIFI). */
    public BleBox joined(String ssid) {
        joined = ssid;
        return this;
    }

    public String joined() {
        return joined;
    }

    /** Its advertisement reaches each LE scan the phone runs. */
    public void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -58, new byte[0]);
        }
    }

    /** The app connects: the box offers its service and listens between the shadow and the app's callback. */
    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        this.gatt = gatt;
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        heard.reset();
        // a link takes a moment to come up
        main.postDelayed(() -> app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED), 500);
    }

    /** Between the shadow and the app's callback: what the app writes reaches the box first. */
    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (WRITE.equals(characteristic.getUuid())) hear(characteristic.getValue());
            app.onCharacteristicWrite(g, characteristic, status);
        }
    }

    private void hear(byte[] chunk) {
        if (chunk.length >= 2 && chunk[0] == (byte) 0xAB && chunk[1] == (byte) 0xBA) heard.reset();
        heard.write(chunk, 0, chunk.length);
        byte[] frame = heard.toByteArray();
        if (frame.length < 5 || frame.length < (((frame[3] & 0xff) << 8) | (frame[4] & 0xff))) return;
        heard.reset();
        int type = frame[2];
        String payload = new String(frame, 5, frame.length - 5, StandardCharsets.UTF_8);
        if (type == 1) {
            main.post(() -> answer(2, wifiList().getBytes(StandardCharsets.UTF_8)));
        } else if (type == 3 || type == 5 || type == 7) {
            // joining a network and binding take a while: off the phone's thread, as a real box answers later
            new Thread(() -> {
                byte result = (byte) join(type, JsonParser.parseString(payload).getAsJsonObject());
                main.post(() -> answer(4, new byte[]{result}));
            }).start();
        }
    }

    private String wifiList() {
        JsonObject list = new JsonObject();
        list.addProperty("connectSSID", joined == null ? "" : joined);
        JsonArray scan = new JsonArray();
        signs.forEach((ssid, sign) -> {
            JsonObject wifi = new JsonObject();
            wifi.addProperty("SSID", ssid);
            wifi.addProperty("sign", sign);
            scan.add(wifi);
        });
        list.add("scanWifiList", scan);
        return list.toString();
    }

    private int join(int type, JsonObject request) {
        String ssid = type == 5 ? joined : text(request, "SSID");
        if (ssid == null) return 0;
        if (type != 5) {
            String password = networks.get(ssid);
            if (password == null || !password.equals(text(request, "password"))) return 0;
            joined = ssid;
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("bindCode", text(request, "bindCode"));
        bind.addProperty("deviceId", deviceId);
        bind.addProperty("name", text(request, "deviceName"));
        bind.addProperty("wifiAccessPointName", ssid);
        bind.addProperty("btName", device.getName());
        bind.addProperty("btAddr", device.getAddress());
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("box.api.url") + (type == 7 ? "stub/device/wifi" : "stub/device/bind")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(bind.toString().getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(reply).getAsJsonObject().get("code").getAsInt() == 0 ? 1 : 2;
        } catch (IOException | RuntimeException e) {
            return 2;
        }
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** Notifies the app, 20 bytes at a time, while the connection is open. */
    private void answer(int type, byte[] payload) {
        if (gatt == null || shadowOf(gatt).isClosed()) return;
        int size = payload.length + 5;
        byte[] frame = new byte[size];
        frame[0] = (byte) 0xAB;
        frame[1] = (byte) 0xBA;
        frame[2] = (byte) type;
        frame[3] = (byte) (size >> 8);
        frame[4] = (byte) size;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        for (int at = 0; at < size; at += 20) {
            notify.setValue(Arrays.copyOfRange(frame, at, Math.min(at + 20, size)));
            app.onCharacteristicChanged(gatt, notify);
        }
    }
}
