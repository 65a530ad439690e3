// The backend stand-in's alarm area (RemindApi's /app/alarm/*): it keeps the alarms per box (byBox, which the
// reminder overview counts), each one of the box owner's, and plays the box's side of their sync as the calendar area
// does: an alarm added, changed or deleted is on its way to the box ("1" syncing, "3" deleting) until the box is
// online, which takes it at once.
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.NOT_FOUND;

import com.google.gson.JsonElement;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Alarms {
    static final String SYNCED = "0", SYNCING = "1", DELETING = "3";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    final BackendStub s;
    /** deviceId -> the box's alarms, in the order they were added. */
    final Map<String, List<Entry>> byBox = new HashMap<>();
    int nextId = 1;

    Alarms(BackendStub s) {
        this.s = s;
        s.route("POST", "/app/alarm/add", r -> save(r, false));
        s.route("POST", "/app/alarm/modify", r -> save(r, true));
        s.route("POST", "/app/alarm/inquire", r -> new AlarmList(forBox(r).stream()
                .sorted(Comparator.comparing((Entry e) -> e.actionTime)).toList()));
        s.route("POST", "/app/alarm/delete", this::delete);
    }

    /** The signed-in user's alarms on the box the request names, after the box (if online) has taken what was on its way. */
    List<Entry> forBox(BackendStub.Req r) {
        BackendStub.Account account = s.authAs(r, r.str("uid", true));
        BackendStub.Box box = s.ownBox(account, r.str("deviceId", true));
        List<Entry> alarms = byBox.computeIfAbsent(box.deviceId, d -> new ArrayList<>());
        if (box.online) {
            alarms.removeIf(e -> e.synchronizedStatus.equals(DELETING));
            alarms.forEach(e -> e.synchronizedStatus = SYNCED);
        }
        return alarms.stream().filter(e -> e.uid.equals(account.user.uid)).toList();
    }

    Object save(BackendStub.Req r, boolean modify) {
        List<Entry> alarms = forBox(r);
        Entry sent = s.gson.fromJson(r.rawBody, Entry.class);
        if (sent.content == null || sent.content.isBlank()) throw new BackendStub.Fail(BAD_REQUEST, "content is required");
        LocalTime time;
        try {
            time = LocalTime.parse(sent.actionTime == null ? "" : sent.actionTime);
        } catch (DateTimeParseException e) {
            throw new BackendStub.Fail(BAD_REQUEST, "actionTime must be HH:mm[:ss]");
        }
        String days = sent.dayOfWeek == null || sent.dayOfWeek.isEmpty() ? "0000000" : sent.dayOfWeek;
        if (!days.matches("[01]{7}")) throw new BackendStub.Fail(BAD_REQUEST, "dayOfWeek must be seven 0/1 from Monday");
        // repeat as RepeatDaysHandler sets it: 1 once, 4 on the days of dayOfWeek.
        if (!"1".equals(sent.repeat) && !("4".equals(sent.repeat) && days.contains("1"))) {
            throw new BackendStub.Fail(BAD_REQUEST, "repeat must be 1, or 4 with a day in dayOfWeek");
        }
        Entry alarm;
        if (modify) {
            alarm = alarms.stream().filter(e -> e.id.equals(sent.id) && !e.synchronizedStatus.equals(DELETING))
                    .findFirst().orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no alarm " + sent.id));
        } else {
            alarm = new Entry();
            alarm.id = String.valueOf(nextId++);
            alarm.uid = r.session.uid();
            alarm.deviceId = r.str("deviceId", true);
            byBox.get(alarm.deviceId).add(alarm);
        }
        alarm.content = sent.content;
        alarm.actionTime = TIME.format(time);
        alarm.date = sent.date == null ? "" : sent.date;
        alarm.dayOfWeek = sent.repeat.equals("4") ? days : "0000000";
        alarm.repeat = sent.repeat;
        alarm.clockRing = sent.clockRing == null ? "" : sent.clockRing;
        alarm.isConfirmed = false;
        alarm.synchronizedStatus = s.boxes.get(alarm.deviceId).online ? SYNCED : SYNCING;
        s.log("alarm " + alarm.id + (modify ? " changed" : " added") + " for user " + alarm.uid + " on " + alarm.deviceId
                + ": " + alarm.content + ", " + alarm.actionTime + " repeat " + alarm.repeat + " " + alarm.dayOfWeek
                + " -> " + alarm.synchronizedStatus);
        return null;
    }

    /** Deletes the alarms clockList names: at once where the box is online, else once it is. */
    Object delete(BackendStub.Req r) {
        List<Entry> alarms = forBox(r);
        JsonElement ids = r.body().get("clockList");
        if (ids == null || !ids.isJsonArray()) throw new BackendStub.Fail(BAD_REQUEST, "clockList must be a list of ids");
        List<Entry> named = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            String clockId = id.getAsString();
            named.add(alarms.stream().filter(e -> e.id.equals(clockId)).findFirst()
                    .orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no alarm " + clockId)));
        }
        String deviceId = r.str("deviceId", true);
        for (Entry e : named) {
            if (s.boxes.get(deviceId).online) byBox.get(deviceId).remove(e);
            else e.synchronizedStatus = DELETING;
            s.log("alarm " + e.id + " deleted for user " + e.uid + " on " + deviceId
                    + (byBox.get(deviceId).contains(e) ? " -> " + DELETING : ""));
        }
        return null;
    }

    /** One alarm, in the app's Alarm shape. */
    static final class Entry {
        String id, content, date, actionTime, dayOfWeek, repeat = "1", clockRing;
        boolean isReminderLater, isConfirmed;
        String synchronizedStatus, deviceId, uid;
    }

    record AlarmList(List<Entry> clockList) {
    }
}
