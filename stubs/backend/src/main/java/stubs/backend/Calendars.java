// The backend stand-in's calendar area (RemindApi's /app/calendar/* and /bells/get): it keeps each user's calendar
// entries, each for one of the user's boxes, works out their next dates from their repeat rules, and plays the box's
// side of their sync: an entry added, changed or deleted is on its way to the box ("1" syncing, "3" deleting) until
// the box is online, which takes it at once. The bells an entry can ring come from bells.json on the classpath.
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.NOT_FOUND;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

final class Calendars {
    // synchronizedStatus as the calendar lists show it: on the box (they show the next date), on the way, deleting.
    static final String SYNCED = "0", SYNCING = "1", DELETING = "3";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Set<String> REPEATS = Set.of("1", "2", "3", "4", "5");   // none, daily, monthly, weekly, yearly
    static final Set<String> REMINDERS = Set.of("", "1", "2", "3", "4", "5", "6", "7");

    final BackendStub s;
    final List<Bell> bells;
    final Map<String, List<Entry>> byUid = new HashMap<>();
    int nextId = 1;

    Calendars(BackendStub s) throws IOException {
        this.s = s;
        try (InputStream in = Calendars.class.getResourceAsStream("/bells.json")) {
            if (in == null) throw new IOException("bells.json is not on the classpath");
            bells = s.gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), new TypeToken<List<Bell>>() { }.getType());
        }
        s.route("GET", "/bells/get", r -> {
            s.auth(r);
            return bells;
        });
        s.route("POST", "/app/calendar/add", r -> save(r, false));
        s.route("POST", "/app/calendar/modify", r -> save(r, true));
        s.route("POST", "/app/calendar/inquire", this::inquire);
        s.route("POST", "/app/calendar/expired", this::expired);
        s.route("POST", "/app/calendar/delete", this::delete);
    }

    /** The signed-in user's entries, after the boxes that are online have taken what was on its way to them. */
    List<Entry> entries(BackendStub.Req r) {
        String uid = s.authAs(r, r.str("uid", true)).user.uid;
        List<Entry> entries = byUid.computeIfAbsent(uid, u -> new ArrayList<>());
        entries.removeIf(e -> e.synchronizedStatus.equals(DELETING) && boxTakes(uid, e));
        entries.stream().filter(e -> e.synchronizedStatus.equals(SYNCING) && boxTakes(uid, e))
                .forEach(e -> e.synchronizedStatus = SYNCED);
        return entries;
    }

    boolean boxTakes(String uid, Entry e) {
        BackendStub.Box box = s.boxes.get(e.deviceId);
        return box != null && uid.equals(box.owner) && box.online;
    }

    Object save(BackendStub.Req r, boolean modify) {
        List<Entry> entries = entries(r);
        Entry sent = s.gson.fromJson(r.rawBody, Entry.class);
        s.ownBox(s.accounts.get(r.session.uid()), sent.deviceId);
        if (sent.title == null || sent.title.isBlank()) throw new BackendStub.Fail(BAD_REQUEST, "title is required");
        LocalDateTime start = time("startTime", sent.startTime), end = time("endTime", sent.endTime);
        if (end.isBefore(start)) throw new BackendStub.Fail(BAD_REQUEST, "endTime is before startTime");
        if (!REPEATS.contains(sent.repeatType)) throw new BackendStub.Fail(BAD_REQUEST, "repeatType must be 1 to 5");
        if (sent.repeatType.equals("4") && (sent.dayOfWeek == null || !sent.dayOfWeek.matches("[01]{7}") || !sent.dayOfWeek.contains("1"))) {
            throw new BackendStub.Fail(BAD_REQUEST, "a weekly entry needs dayOfWeek, seven 0/1 from Monday, with a day in it");
        }
        for (String reminder : new String[]{sent.firstActionTime, sent.secondActionTime, sent.thirdActionTime}) {
            if (!REMINDERS.contains(reminder == null ? "" : reminder)) throw new BackendStub.Fail(BAD_REQUEST, "a reminder must be 1 to 7");
        }
        Entry entry;
        if (modify) {
            entry = entries.stream().filter(e -> e.calendarId.equals(sent.calendarId) && !e.synchronizedStatus.equals(DELETING))
                    .findFirst().orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no calendar entry " + sent.calendarId));
        } else {
            entry = new Entry();
            entry.calendarId = String.valueOf(nextId++);
            entry.uid = r.session.uid();
            entries.add(entry);
        }
        entry.title = sent.title;
        entry.content = sent.content == null ? "" : sent.content;
        entry.firstActionTime = sent.firstActionTime == null ? "" : sent.firstActionTime;
        entry.secondActionTime = sent.secondActionTime == null ? "" : sent.secondActionTime;
        entry.thirdActionTime = sent.thirdActionTime == null ? "" : sent.thirdActionTime;
        entry.repeatType = sent.repeatType;
        entry.daily = sent.daily == null ? "" : sent.daily;
        entry.monthly = sent.monthly == null ? "" : sent.monthly;
        entry.dayOfWeek = sent.repeatType.equals("4") ? sent.dayOfWeek : "0000000";
        entry.startTime = TIME.format(start);
        entry.endTime = TIME.format(end);
        entry.isAllDay = sent.isAllDay;
        entry.calendarRing = sent.calendarRing == null ? "" : sent.calendarRing;
        entry.deviceId = sent.deviceId;
        entry.isConfirmed = false;
        entry.synchronizedStatus = boxTakes(entry.uid, entry) ? SYNCED : SYNCING;
        s.log("calendar " + entry.calendarId + (modify ? " changed" : " added") + " for user " + entry.uid + ": "
                + entry.title + ", " + entry.startTime + " repeat " + entry.repeatType + " " + entry.dayOfWeek
                + ", reminders " + entry.firstActionTime + entry.secondActionTime + entry.thirdActionTime
                + " -> " + entry.synchronizedStatus);
        return null;
    }

    static LocalDateTime time(String name, String text) {
        try {
            if (text != null && text.length() == 10) return LocalDate.parse(text).atStartOfDay();
            if (text != null && text.length() == 16) return LocalDateTime.parse(text + ":00", TIME);
            return LocalDateTime.parse(text == null ? "" : text, TIME);
        } catch (DateTimeParseException e) {
            throw new BackendStub.Fail(BAD_REQUEST, name + " must be yyyy-MM-dd[ HH:mm[:ss]]");
        }
    }

    /** A page (pageNum from 1, pageSize) of the box's entries still to come, grouped under their next date. */
    Object inquire(BackendStub.Req r) {
        LocalDate today = BackendStub.day(r.now);
        List<Entry> current = forBox(r, e -> !past(e, r.now)).stream()
                .peek(e -> e.next(today)).sorted(Comparator.comparing((Entry e) -> e.nextExeDate).thenComparing(e -> e.startTime.substring(11)))
                .toList();
        int num = number(r, "pageNum"), size = number(r, "pageSize");
        if (num < 1 || size < 1 || size > 100) throw new BackendStub.Fail(BAD_REQUEST, "pageNum must be 1 or more and pageSize 1 to 100");
        List<Entry> page = current.subList(Math.min(current.size(), (num - 1) * size), Math.min(current.size(), num * size));
        return group(page, e -> e.nextExeDate);
    }

    /** The box's entries that are over (no repeat and the end passed), newest first, grouped under their date. */
    Object expired(BackendStub.Req r) {
        List<Entry> past = forBox(r, e -> past(e, r.now)).stream()
                .peek(e -> e.nextExeDate = e.startTime.substring(0, 10)).sorted(Comparator.comparing((Entry e) -> e.startTime).reversed())
                .toList();
        return group(past, e -> e.nextExeDate);
    }

    List<Entry> forBox(BackendStub.Req r, Predicate<Entry> which) {
        String deviceId = r.str("deviceId", true);
        List<Entry> entries = entries(r);
        s.ownBox(s.accounts.get(r.session.uid()), deviceId);
        return entries.stream().filter(e -> e.deviceId.equals(deviceId) && which.test(e)).toList();
    }

    static boolean past(Entry e, long now) {
        LocalDateTime end = LocalDateTime.parse(e.endTime, TIME);
        if (e.isAllDay) end = end.toLocalDate().plusDays(1).atStartOfDay();
        return e.repeatType.equals("1") && end.isBefore(LocalDateTime.ofInstant(Instant.ofEpochMilli(now), ZoneId.systemDefault()));
    }

    static int number(BackendStub.Req r, String name) {
        try {
            return Integer.parseInt(r.str(name, true));
        } catch (NumberFormatException e) {
            throw new BackendStub.Fail(BAD_REQUEST, name + " must be a whole number");
        }
    }

    static CalendarList group(List<Entry> entries, Function<Entry, String> title) {
        Map<String, List<Entry>> groups = new LinkedHashMap<>();
        entries.forEach(e -> groups.computeIfAbsent(title.apply(e), t -> new ArrayList<>()).add(e));
        return new CalendarList(groups.entrySet().stream().map(g -> new CalendarItem(g.getKey(), g.getValue())).toList());
    }

    /** Deletes the entries calendarIdList names: at once where the box is online, else once it is. */
    Object delete(BackendStub.Req r) {
        List<Entry> entries = entries(r);
        JsonElement ids = r.body().get("calendarIdList");
        if (ids == null || !ids.isJsonArray()) throw new BackendStub.Fail(BAD_REQUEST, "calendarIdList must be a list of ids");
        List<Entry> named = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            String calendarId = id.getAsString();
            named.add(entries.stream().filter(e -> e.calendarId.equals(calendarId)).findFirst()
                    .orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no calendar entry " + calendarId)));
        }
        for (Entry e : named) {
            if (boxTakes(e.uid, e)) entries.remove(e);
            else e.synchronizedStatus = DELETING;
            s.log("calendar " + e.calendarId + " deleted for user " + e.uid + (entries.contains(e) ? " -> " + DELETING : ""));
        }
        return null;
    }

    /** One entry, in the app's Calendar shape. */
    static final class Entry {
        String title, content, actionDate = "";
        String firstActionTime, secondActionTime, thirdActionTime;
        String repeatType, daily, monthly, dayOfWeek;
        String startTime, endTime;
        boolean isAllDay, isConfirmed;   // confirmed: seen in the reminder overview (Messages)
        String calendarRing;
        String nextExeDate = "", calendarId, nextExeYearMonth = "";
        String synchronizedStatus, deviceId, uid;

        /** Sets the next date it comes on, from today: its start date, or the first repeat on or after today. */
        void next(LocalDate today) {
            LocalDate date = LocalDate.parse(startTime.substring(0, 10));
            if (!repeatType.equals("1")) {
                int day = daily.isEmpty() ? date.getDayOfMonth() : Integer.parseInt(daily);
                int month = monthly.isEmpty() ? date.getMonthValue() : Integer.parseInt(monthly);
                LocalDate first = date;
                for (date = today.isAfter(first) ? today : first; !comes(date, day, month); ) date = date.plusDays(1);
            }
            nextExeDate = date.toString();
            actionDate = nextExeDate;
            nextExeYearMonth = nextExeDate.substring(0, 7);
        }

        boolean comes(LocalDate date, int day, int month) {
            return switch (repeatType) {
                case "3" -> date.getDayOfMonth() == day;
                case "4" -> dayOfWeek.charAt(date.getDayOfWeek().getValue() - 1) == '1';
                case "5" -> date.getMonthValue() == month && date.getDayOfMonth() == day;
                default -> true;
            };
        }
    }

    record CalendarItem(String title, List<Entry> items) {
    }

    record CalendarList(List<CalendarItem> calendarList) {
    }

    record Bell(String bellId, String bellName, String bellUrl, String createTime, String updateTime) {
    }
}
