// The backend stand-in's water-test area: the daily test time and its switch (POST /v3/plan/timetable/updateMoisture),
// and the body measurements the box takes. The box plays its part through POST /stub/device/measure {deviceId, weight
// (kg), impedance (ohm)[, height (cm), age, sex (1 man, 0 woman)]}: the missing body data come from its owner's profile,
// and the indexes are worked out from them by common bioimpedance estimates, each with its standard (-1 low, 0 normal,
// 1 high) against the reference ranges the app's detail pages show. Each user's measurements are kept, newest first,
// for /moisture/query (pages), /moisture/newest/{uid}/{date} (that day's newest id), the newest report
// (/constitution/newest/{uid}) and the journals (moisture/journal_by_id/{id}/{name}: the dates and each index's values
// of the owner's measurements of the 30 days up to that one; name picks one index, anything else gives them all).
// Each measurement's outputV3 lists the indexes with their ranges. Other areas read them through of(uid) and newest(uid).
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.DEVICE_OFFLINE;
import static stubs.backend.BackendStub.NOT_FOUND;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Moistures {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern HOUR_MINUTE = Pattern.compile("([01]?\\d|2[0-3]):[0-5]\\d");
    static final String[] INDEXES = {"WaterRate", "FatRate", "Muscle", "Bone", "BMR", "VFAL", "BodyAge", "BMI"};
    /** The normal range of each index, in INDEXES order, as the app's detail pages draw them. */
    static final float[][] NORMAL = {{53, 67}, {23, 30}, {44, 52}, {2.4f, 2.6f}, {2000, 5000}, {1, 10}, {6, 100}, {18.5f, 25}};

    /**
     * Each index's entry of a measurement's outputV3 (Moisture.Desc), in INDEXES order: its name, its ranges
     * (begin, end, colour, text) and its legend tags, as the app's detail pages draw them.
     */
    static final String[] NAMES = {"水分率", "脂肪率", "肌肉率", "骨量", "基础代谢", "内脏脂肪", "身体年龄", "BMI"};
    static final Object[][][] RANGES = {
            {{35, 53, "#F2A952", "偏低"}, {53, 67, "#26C58A", "正常"}, {67, 75, "#00E5FE", "偏高"}},
            {{5, 23, "#F2A952", "偏低"}, {23, 30, "#26C58A", "正常"}, {30, 75, "#F2A952", "偏高"}},
            {{10, 44, "#F2A952", "偏低"}, {44, 52, "#26C58A", "正常"}, {52, 120, "#00E5FE", "偏高"}},
            {{0.5, 2.4, "#F2A952", "偏低"}, {2.4, 2.6, "#26C58A", "正常"}, {2.6, 8, "#00E5FE", "偏高"}},
            {{500, 2000, "#F2A952", "偏低"}, {2000, 5000, "#26C58A", "正常"}},
            {{1, 10, "#26C58A", "正常"}, {10, 50, "#F2A952", "偏高"}},
            {{6, 18, "#26C58A", "正常"}, {18, 100, "#F2A952", "正常"}},
            {{10, 18.5, "#F2A952", "偏低"}, {18.5, 25, "#26C58A", "正常"}, {25, 90, "#F2A952", "偏高"}}};
    static final String[][] TAGS = {{"#F2A952", "不足", "#26C58A", "正常", "#00E5FE", "优秀"}, {"#F2A952", "不足", "#26C58A", "正常"},
            {"#F2A952", "不足", "#26C58A", "正常", "#00E5FE", "优秀"}, {"#F2A952", "不足", "#26C58A", "正常", "#00E5FE", "优秀"},
            {"#F2A952", "不足", "#26C58A", "正常"}, {"#26C58A", "正常", "#F2A952", "偏高"}, {}, {"#F2A952", "不足", "#26C58A", "正常"}};

    final BackendStub s;
    final Map<String, List<Record>> byUid = new HashMap<>();
    int nextId = 1;

    Moistures(BackendStub s) {
        this.s = s;
        s.route("POST", "/v3/plan/timetable/updateMoisture", this::updateTime);
        s.route("POST", "/stub/device/measure", this::measure);
        s.route("POST", "/moisture/query", r -> {
            List<Record> all = of(s.authAs(r, r.str("uid", true)).user.uid);
            int page = number(r, "pageNum", 1), size = number(r, "pageSize", 20);
            int from = Math.min(all.size(), (page - 1) * size);
            return Map.of("moistureList", all.subList(from, Math.min(all.size(), from + size)));
        });
        s.route("GET", "/moisture/newest/{uid}/{date}", r -> {
            LocalDate date = BackendStub.parseDay(r.path("date"), "date");
            return of(s.authAs(r, r.path("uid")).user.uid).stream()
                    .filter(m -> m.createTimeYMD.equals(date.toString())).map(m -> m.id).findFirst().orElse(null);
        });
        s.route("GET", "/moisture/journal_by_id/{id}/{name}", this::journal);
    }

    /** The user's measurements, newest first. */
    List<Record> of(String uid) {
        return byUid.computeIfAbsent(uid, u -> new ArrayList<>());
    }

    /** The user's newest measurement, or null. */
    Record newest(String uid) {
        List<Record> all = of(uid);
        return all.isEmpty() ? null : all.get(0);
    }

    Object updateTime(BackendStub.Req r) {
        BackendStub.Account account = s.authAs(r, r.str("uid", true));
        String time = r.str("moisture", true), on = r.str("moistureSwitch", true);
        if (!HOUR_MINUTE.matcher(time).matches()) throw new BackendStub.Fail(BAD_REQUEST, "moisture must be a time like 9:30");
        if (!on.equals("0") && !on.equals("1")) throw new BackendStub.Fail(BAD_REQUEST, "moistureSwitch must be 0 or 1");
        account.schedule.moisture = time;
        account.schedule.moistureSwitch = on;
        s.log("water test at " + time + (on.equals("1") ? ", on" : ", off") + " for " + account.user.uid);
        return true;
    }

    /** The box measures its owner. */
    Object measure(BackendStub.Req r) {
        BackendStub.Box box = s.knownBox(r.str("deviceId", true));
        if (box.owner == null) throw new BackendStub.Fail(NOT_FOUND, "device " + box.deviceId + " is bound to nobody");
        box.advance(r.now);
        if (!box.online) throw new BackendStub.Fail(DEVICE_OFFLINE, "device " + box.deviceId + " is offline");
        BackendStub.User user = s.accounts.get(box.owner).user;
        float weight = (float) value(r, "weight", null), ohm = (float) value(r, "impedance", null);
        float height = (float) value(r, "height", user.height), age = (float) value(r, "age", user.age);
        int sex = (int) value(r, "sex", user.sex);
        if (weight <= 0 || ohm <= 0 || height <= 0 || age <= 0) {
            throw new BackendStub.Fail(BAD_REQUEST, "weight, impedance, height and age must be above 0");
        }
        // Fat-free mass (Sun et al.), its water, skeletal muscle (Janssen et al.), bone, basal metabolism
        // (Katch-McArdle), a visceral fat level and a body age from them.
        double index = height * height / ohm;
        double ffm = Math.min(weight * 0.95, Math.max(weight * 0.4, sex == 1 ? -10.68 + 0.65 * index + 0.26 * weight + 0.02 * ohm
                : -9.53 + 0.69 * index + 0.17 * weight + 0.02 * ohm));
        double fat = (weight - ffm) / weight * 100;
        double muscle = (0.401 * index + 3.825 * sex - 0.071 * age + 5.102) / weight * 100;
        double bmi = weight / Math.pow(height / 100, 2);
        double vfal = Math.max(1, Math.min(59, (fat - (sex == 1 ? 15 : 22)) * 0.6 + (age - 20) * 0.15 + (bmi - 22) * 0.5));
        double[] values = {0.73 * ffm / weight * 100, fat, muscle, ffm * 0.05, 370 + 21.6 * ffm, vfal,
                Math.max(18, Math.min(80, age + (fat - (sex == 1 ? 18 : 25)) / 2)), bmi};
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> descs = new ArrayList<>();
        for (int i = 0; i < INDEXES.length; i++) {
            float v = Math.round(values[i] * 10) / 10f;
            out.put(INDEXES[i], v);
            out.put(INDEXES[i] + "Standard", v < NORMAL[i][0] ? -1 : v > NORMAL[i][1] ? 1 : 0);
            List<Object> ranges = new ArrayList<>(), tags = new ArrayList<>();
            for (Object[] range : RANGES[i]) ranges.add(Map.of("begin", range[0], "end", range[1], "color", range[2], "text", range[3]));
            for (int t = 0; t < TAGS[i].length; t += 2) tags.add(Map.of("color", TAGS[i][t], "text", TAGS[i][t + 1]));
            descs.add(Map.of("standard", out.get(INDEXES[i] + "Standard"), "number", v, "name", NAMES[i], "list", ranges, "colors", tags));
        }
        LocalDateTime at = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(r.now), ZoneId.systemDefault());
        Record m = new Record(String.valueOf(nextId++), user.uid, user.nickName, plain(age), plain(height), user.birthday,
                plain(weight), plain(ohm), out, at.format(TIME), at.toLocalDate().toString(),
                at.format(DateTimeFormatter.ofPattern("HH:mm")), descs, at.format(TIME), String.valueOf(sex));
        of(user.uid).add(0, m);
        s.log("device " + box.deviceId + " measured " + user.uid + ": " + out);
        return m;
    }

    Object journal(BackendStub.Req r) {
        Record last = null;
        for (List<Record> all : byUid.values()) {
            for (Record m : all) if (m.id.equals(r.path("id"))) last = m;
        }
        if (last == null && r.path("id").matches("\\d{4}-\\d{2}-\\d{2}")) return s.reports.moistureJournal(r);  // a plan's start day
        if (last == null) throw new BackendStub.Fail(NOT_FOUND, "no measurement " + r.path("id"));
        s.authAs(r, last.uid);
        LocalDate to = LocalDate.parse(last.createTimeYMD), from = to.minusDays(30);
        List<Record> days = new ArrayList<>();
        for (Record m : of(last.uid)) {
            LocalDate d = LocalDate.parse(m.createTimeYMD);
            if (!d.isBefore(from) && m.createTime.compareTo(last.createTime) <= 0) days.add(0, m);
        }
        Map<String, Object> journal = new LinkedHashMap<>();
        journal.put("date", days.stream().map(m -> m.createTimeYMD).toList());
        for (String name : INDEXES) {
            if (List.of(INDEXES).contains(r.path("name")) && !name.equals(r.path("name"))) continue;
            journal.put(name, days.stream().map(m -> m.bodyOutputJSON.get(name)).toList());
        }
        return journal;
    }

    /** A number in the body, or else the profile's (a blank profile field counts as 0). */
    static double value(BackendStub.Req r, String name, String profile) {
        JsonElement v = r.body().get(name);
        try {
            if (v != null && !v.isJsonNull()) return v.getAsDouble();
            return profile == null || profile.isBlank() ? 0 : Double.parseDouble(profile);
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            throw new BackendStub.Fail(BAD_REQUEST, name + " must be a number");
        }
    }

    static int number(BackendStub.Req r, String name, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(r.opt(name, String.valueOf(fallback))));
        } catch (NumberFormatException e) {
            throw new BackendStub.Fail(BAD_REQUEST, name + " must be a whole number");
        }
    }

    static String plain(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** com.belveza.box.bean.Moisture. */
    record Record(String id, String uid, String name, String age, String height, String birthday, String weight,
                  String impedance, Map<String, Object> bodyOutputJSON, String createTime, String createTimeYMD,
                  String createTimeHM, List<Object> outputV3, String updateTime, String sex) {
    }
}
