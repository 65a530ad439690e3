// The boxes' MQTT side, part of the box stand-in (the boxes' state and clock are BackendStub.Box): the boxes the
// backend stand-in plays talk to the app over a real broker, the setting box.mqtt.url (no link without it).
// Each message is {"header":{"messageId","type"},"data":{...}} on app/{uid}/{deviceId}, the topic the owner's app
// subscribes to for its master box (MQTTService.appTopic). What the stand-in publishes, when:
//   2  the status (as GET /device/status gives it), retained (QoS 1: the broker keeps it for a later subscriber), whenever it changes: after POST /device/control, as the
//      box heats, brews and cools, when it goes on or off line; looked at every half second;
//   13 the Wi-Fi strength, when it changes (POST /stub/device/wifi {deviceId, strength}; a box whose Wi-Fi was reset
//      posts its new network there, {deviceId, wifiAccessPointName}, kept in its record);
//   10 bound by another account, to the former owner, when a box that was reset is bound to someone else;
//   7  reminders pulled (POST /stub/device/pull {deviceId}): the box fetched all its alarms and calendars;
//   8  a voice mail the box recorded (POST /stub/device/voice {deviceId, text, length}).
// Other areas publish their own types through send(box, type, data). What the app publishes to a box, on
// box/{deviceId}, is written to the log, and handed to the area that put a handler for its type in fromApp (Music: 4).
// GET /testPublish?id=UID&tag=DEVICE:::TIME&times=N stands in for the
// server's MQTT test (the About screen): it publishes N test messages (type "0") to app/UID/DEVICE.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

final class BoxLink {
    static final String TEST = "0", STATUS = "2", REMINDERS_PULLED = "7", VOICE_MAIL = "8", BOUND_ELSEWHERE = "10", WIFI = "13";

    private final BackendStub s;
    private final MqttClient client;
    private final ScheduledExecutorService clock;
    /** What each box last told its owner: deviceId -> [owner, status json, wifi strength]. */
    private final Map<String, Object[]> told = new HashMap<>();
    private int nextMessageId = 1;
    /** What the box does with each type of message from its owner's app: type -> handler(box, data), run under the stub's lock. */
    final Map<String, BiConsumer<BackendStub.Box, JsonObject>> fromApp = new HashMap<>();

    BoxLink(BackendStub s) {
        this.s = s;
        s.route("POST", "/stub/device/wifi", this::wifi);
        s.route("POST", "/stub/device/pull", r -> send(s.knownBox(r.str("deviceId", true)), REMINDERS_PULLED, remind(r)));
        s.route("POST", "/stub/device/voice", this::voice);
        s.route("GET", "/testPublish", this::testPublish);
        String url = System.getProperty("box.mqtt.url");
        MqttClient c = null;
        ScheduledExecutorService t = null;
        if (url != null) {
            try {
                c = new MqttClient(url, "backend-stub-" + System.nanoTime(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setAutomaticReconnect(true);
                c.connect(options);
                ScheduledExecutorService boxes = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread thread = new Thread(r, "boxes");
                    thread.setDaemon(true);
                    return thread;
                });
                t = boxes;
                // Handled on the boxes' clock: a box that answers must not publish on Paho's callback thread.
                c.subscribe("box/+", (topic, m) -> boxes.execute(() -> received(topic.substring(4), m.toString())));
                t.scheduleWithFixedDelay(this::look, 500, 500, TimeUnit.MILLISECONDS);
                s.log("boxes on MQTT at " + url);
            } catch (MqttException e) {
                s.log("boxes can't reach MQTT at " + url + ": " + e);
            }
        }
        client = c;
        clock = t;
    }

    void stop() {
        if (clock != null) clock.shutdownNow();
        try {
            if (client != null && client.isConnected()) client.disconnect();
        } catch (MqttException ignored) {
            // the broker may be gone already
        }
    }

    /** Publishes a message of type to box's owner; returns what was sent (the reply of a /stub/ call). */
    Map<String, Object> send(BackendStub.Box box, String type, Object data) {
        if (box.owner == null) throw new BackendStub.Fail(BackendStub.NOT_FOUND, "device " + box.deviceId + " has no owner to tell");
        return publish(box.owner, box.deviceId, type, data, false);
    }

    private synchronized Map<String, Object> publish(String uid, String deviceId, String type, Object data, boolean retained) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("messageId", String.valueOf(nextMessageId++));
        header.put("type", type);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("header", header);
        message.put("data", data);
        String topic = "app/" + uid + "/" + deviceId;
        try {
            if (client == null) throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            client.publish(topic, s.gson.toJson(message).getBytes(StandardCharsets.UTF_8), retained ? 1 : 0, retained);
        } catch (MqttException e) {
            throw new BackendStub.Fail(BackendStub.DEVICE_OFFLINE, "no MQTT link: " + e.getMessage());
        }
        return message;
    }

    private void received(String deviceId, String message) {
        s.log("box " + deviceId + " got: " + message);
        try {
            JsonObject m = JsonParser.parseString(message).getAsJsonObject();
            BiConsumer<BackendStub.Box, JsonObject> handler = fromApp.get(m.getAsJsonObject("header").get("type").getAsString());
            if (handler == null) return;
            synchronized (s) {
                BackendStub.Box box = s.boxes.get(deviceId);
                if (box != null && box.owner != null) handler.accept(box, m.getAsJsonObject("data"));
            }
        } catch (RuntimeException e) {
            s.log("box " + deviceId + " can't do " + message + ": " + e);
        }
    }

    /** Every half second: plays each box's clock and tells its owner what changed. */
    private void look() {
        List<Object[]> out = new ArrayList<>();
        synchronized (s) {
            long now = System.currentTimeMillis() + BackendStub.clockShift;
            for (BackendStub.Box box : s.boxes.values()) {
                box.advance(now);
                Object[] last = told.computeIfAbsent(box.deviceId, k -> new Object[3]);
                if (box.owner == null) continue;
                if (last[0] != null && !last[0].equals(box.owner)) {
                    Map<String, String> unbound = new LinkedHashMap<>();
                    unbound.put("deviceId", box.deviceId);
                    unbound.put("reminder", "设备已被其他账号绑定");
                    out.add(new Object[]{last[0], box.deviceId, BOUND_ELSEWHERE, unbound, false});
                    last[1] = null;
                }
                String status = s.gson.toJson(box.statusJson());
                if (!status.equals(last[1])) {
                    out.add(new Object[]{box.owner, box.deviceId, STATUS, box.statusJson(), true});
                }
                if (last[2] != null && !last[2].equals(box.wifiSignalStrength)) {
                    Map<String, Object> wifi = new LinkedHashMap<>();
                    wifi.put("deviceId", box.deviceId);
                    wifi.put("wifiSignalStrength", box.wifiSignalStrength);
                    out.add(new Object[]{box.owner, box.deviceId, WIFI, wifi, false});
                }
                last[0] = box.owner;
                last[1] = status;
                last[2] = box.wifiSignalStrength;
            }
        }
        for (Object[] m : out) {
            try {
                publish((String) m[0], (String) m[1], (String) m[2], m[3], (Boolean) m[4]);
            } catch (BackendStub.Fail e) {
                s.log("box " + m[1] + " can't publish: " + e.getMessage());
            }
        }
    }

    private Object wifi(BackendStub.Req r) {
        BackendStub.Box box = s.knownBox(r.str("deviceId", true));
        JsonElement v = r.body().get("strength");
        if (v != null || !r.body().has("wifiAccessPointName")) try {
            int strength = v.getAsInt();
            if (strength < 0 || strength > 100) throw new NumberFormatException();
            box.wifiSignalStrength = strength;
        } catch (RuntimeException e) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "strength must be a whole number from 0 to 100");
        }
        box.wifiAccessPointName = r.opt("wifiAccessPointName", box.wifiAccessPointName);
        s.log("device " + box.deviceId + " Wi-Fi " + box.wifiAccessPointName + ", strength " + box.wifiSignalStrength);
        return box.statusJson();
    }

    /** MQTTMessage.RemindMessage; the box has taken the reminders that were on their way to it. */
    private Map<String, String> remind(BackendStub.Req r) {
        BackendStub.Box box = s.knownBox(r.str("deviceId", true));
        s.messages.pulled(box);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("deviceId", box.deviceId);
        data.put("uid", box.owner == null ? "" : box.owner);
        return data;
    }

    /**
     * com.belveza.box.bean.Message: a voice mail the box recorded (type 3 received voice, source 2 the box; text the
     * recording's address, length its seconds), kept with the box's voice mails (Messages).
     */
    private Object voice(BackendStub.Req r) {
        BackendStub.Box box = s.knownBox(r.str("deviceId", true));
        int length;
        try {
            length = r.body().has("length") ? r.body().get("length").getAsInt() : 0;
        } catch (RuntimeException e) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "length must be a whole number of seconds");
        }
        return send(box, VOICE_MAIL, s.messages.fromBox(box, r.str("text", true), length, r.now));
    }

    private Object testPublish(BackendStub.Req r) {
        String uid = query(r, "id"), tag = query(r, "tag");
        int times = r.queryInt("times");
        if (uid.isEmpty() || !tag.contains(":::") || times < 1 || times > 100) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "id, tag DEVICE:::TIME and times 1 to 100 are required");
        }
        String deviceId = tag.substring(0, tag.indexOf(":::"));
        for (int i = 1; i <= times; i++) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tag", tag);
            data.put("seq", i);
            publish(uid, deviceId, TEST, data, false);
        }
        s.log("test publish: " + times + " to app/" + uid + "/" + deviceId);
        return null;
    }

    private static String query(BackendStub.Req r, String name) {
        String raw = r.ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
