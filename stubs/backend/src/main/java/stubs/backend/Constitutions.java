// Part of the backend stand-in (see BackendStub): the physique test. The weekly test day and time with its switch
// (POST /v3/plan/timetable/updateConstitution; constitutionday 0 is Sunday), the constitution questionnaire (two
// questions for each of the nine constitutions, answered 1 none .. 5 always) and its scoring: a constitution's
// score is (sum - n) / 4n * 100 over its n answers; the highest biased one of 40 or more is it ("是"), else one of 30 or
// more leans to it ("倾向是"), else the user is balanced (平和质: "是" from 60 on, else "基本是"); ties go to the first in
// question order. Each report is kept with the user's history, newest first (/constitution/report/history/{uid},
// /constitution/singleReport/{id}, newest(uid) for /constitution/newest/{uid}); its descriptions are help.json's
// constitutions. The recommendations (/tea/recommend/{moisture,constitution}[_tea]/{uid}) are the catalogue's schemes
// and teas for the health aims the newest report or measurement points at; /tea/baike/random/{count} picks teas.
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.NOT_FOUND;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Constitutions {
    /** The constitutions in question order: help.json's key, the report's name and field prefix, the health aims. */
    static final String[][] TYPES = {
            {"PH", "平和质", "", "SM01"}, {"QX", "气虚质", "qixu", "XS01"}, {"YX", "阳虚质", "yangxu", "NW01"},
            {"YIX", "阴虚质", "yinxu", "QR01"}, {"TS", "痰湿质", "tanshi", "XS01"}, {"SR", "湿热质", "shire", "QR01"},
            {"XY", "血瘀质", "xueyu", "MY01"}, {"QY", "气郁质", "qiyu", "SM01"}, {"TB", "特禀质", "tebing", "MY01"}};
    static final String[] QUESTIONS = {
            "您精力充沛吗？", "您能适应外界自然和社会环境的变化吗？",
            "您容易疲乏吗？", "您容易气短（呼吸短促，接不上气）吗？",
            "您手脚发凉吗？", "您胃脘部、背部或腰膝部怕冷吗？",
            "您感到手脚心发热吗？", "您感到口干咽燥、总想喝水吗？",
            "您感到胸闷或腹部胀满吗？", "您感到身体沉重不轻松吗？",
            "您面部或鼻部有油腻感吗？", "您感到口苦或嘴里有异味吗？",
            "您的皮肤在不知不觉中会出现青紫瘀斑吗？", "您两颧部有细微红丝吗？",
            "您感到闷闷不乐、情绪低沉吗？", "您容易精神紧张、焦虑不安吗？",
            "您没有感冒时也会打喷嚏吗？", "您容易过敏（对药物、食物、气味、花粉等）吗？"};
    static final List<String> ANSWERS = List.of("没有", "很少", "有时", "经常", "总是");

    final BackendStub s;
    final Map<String, JsonObject> descriptions = new HashMap<>();
    final Map<String, List<Map<String, Object>>> byUid = new HashMap<>();
    int nextId = 1;

    Constitutions(BackendStub s) throws IOException {
        this.s = s;
        try (InputStream in = Constitutions.class.getResourceAsStream("/help.json")) {
            if (in == null) throw new IOException("help.json is not on the classpath");
            JsonArray all = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("constitutions");
            all.forEach(e -> descriptions.put(e.getAsJsonObject().get("key").getAsString(), e.getAsJsonObject()));
        }
        s.route("POST", "/v3/plan/timetable/updateConstitution", this::updateTime);
        s.route("GET", "/constitution/questions/{uid}", r -> {
            s.authAs(r, r.path("uid"));
            return Map.of("answers", ANSWERS, "questions", List.of(QUESTIONS));
        });
        s.route("POST", "/constitution/questions/list/{uid}", this::answer);
        s.route("GET", "/constitution/report/history/{uid}", r -> Map.of("record_list", of(s.authAs(r, r.path("uid")).user.uid)));
        s.route("GET", "/constitution/singleReport/{id}", r -> {
            for (Map.Entry<String, List<Map<String, Object>>> e : byUid.entrySet()) {
                for (Map<String, Object> report : e.getValue()) {
                    if (report.get("id").equals(r.path("id"))) {
                        s.authAs(r, e.getKey());
                        return Map.of("record_list", report);
                    }
                }
            }
            throw new BackendStub.Fail(NOT_FOUND, "no constitution report " + r.path("id"));
        });
        s.route("GET", "/tea/recommend/constitution/{uid}", r -> schemes(aims(r, false)));
        s.route("GET", "/tea/recommend/moisture/{uid}", r -> schemes(aims(r, true)));
        s.route("GET", "/tea/recommend/constitution_tea/{uid}", r -> teas(aims(r, false)));
        s.route("GET", "/tea/recommend/moisture_tea/{uid}", r -> teas(aims(r, true)));
        s.route("GET", "/tea/baike/random/{count}", r -> {
            List<BackendStub.CatTea> all = new ArrayList<>(s.catalogue(r).teas);
            Collections.shuffle(all);
            int count = Math.max(0, Math.min(all.size(), Integer.parseInt(r.path("count"))));
            return Map.of("baikeList", all.subList(0, count).stream().map(BackendStub.CatTea::json).toList());
        });
    }

    /** The user's reports, newest first. */
    List<Map<String, Object>> of(String uid) {
        return byUid.computeIfAbsent(uid, u -> new ArrayList<>());
    }

    /** The user's newest report, or null. */
    Map<String, Object> newest(String uid) {
        List<Map<String, Object>> all = of(uid);
        return all.isEmpty() ? null : all.get(0);
    }

    Object updateTime(BackendStub.Req r) {
        BackendStub.Account account = s.authAs(r, r.str("uid", true));
        String time = r.str("constitution", true), day = r.str("constitutionday", true), on = r.str("constitutionSwitch", true);
        if (!Moistures.HOUR_MINUTE.matcher(time).matches()) throw new BackendStub.Fail(BAD_REQUEST, "constitution must be a time like 9:30");
        if (!day.matches("[0-6]")) throw new BackendStub.Fail(BAD_REQUEST, "constitutionday must be 0 (Sunday) to 6");
        if (!on.equals("0") && !on.equals("1")) throw new BackendStub.Fail(BAD_REQUEST, "constitutionSwitch must be 0 or 1");
        account.schedule.constitution = time;
        account.schedule.constitutionday = day;
        account.schedule.constitutionSwitch = on;
        s.log("physique test on day " + day + " at " + time + (on.equals("1") ? ", on" : ", off") + " for " + account.user.uid);
        return true;
    }

    /** Scores a whole answer set (a JSON array, one answer 1 to 5 a question, in order) and keeps the report. */
    Object answer(BackendStub.Req r) {
        String uid = s.authAs(r, r.path("uid")).user.uid;
        int[] answers = new int[QUESTIONS.length];
        try {
            JsonArray given = JsonParser.parseString(r.rawBody).getAsJsonArray();
            if (given.size() != answers.length) throw new IllegalStateException();
            for (int i = 0; i < answers.length; i++) {
                answers[i] = given.get(i).getAsInt();
                if (answers[i] < 1 || answers[i] > 5) throw new IllegalStateException();
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            throw new BackendStub.Fail(BAD_REQUEST, "the body must list " + answers.length + " answers, each 1 to 5");
        }
        Map<String, Object> report = score(answers);
        report.put("id", String.valueOf(nextId++));
        report.put("date", LocalDateTime.ofInstant(Instant.ofEpochMilli(r.now), ZoneId.systemDefault()).format(Moistures.TIME));
        of(uid).add(0, report);
        s.log("constitution of " + uid + ": " + report.get("type") + " (" + report.get("state") + ")");
        return Map.of("finished", true, "id", report.get("id"));
    }

    /** A report of the answers (Questionnaire's fields): each biased constitution's mean answer and score, the verdict. */
    Map<String, Object> score(int[] answers) {
        int n = QUESTIONS.length / TYPES.length;
        int[] scores = new int[TYPES.length];
        Map<String, Object> report = new LinkedHashMap<>();
        int best = 0;
        for (int t = 0; t < TYPES.length; t++) {
            int sum = 0;
            for (int q = t * n; q < (t + 1) * n; q++) sum += answers[q];
            scores[t] = Math.round((sum - n) * 100f / (4 * n));
            if (t > 0) {
                report.put(TYPES[t][2] + "value", Math.round(sum * 10f / n) / 10f);
                report.put(TYPES[t][2] + "percent", scores[t]);
                if (scores[t] > scores[best] || best == 0) best = t;
            }
        }
        String state = scores[best] >= 40 ? "是" : scores[best] >= 30 ? "倾向是" : scores[0] >= 60 ? "是" : "基本是";
        if (scores[best] < 30) best = 0;
        JsonObject d = descriptions.get(TYPES[best][0]);
        report.put("type", TYPES[best][1]);
        report.put("typecode", TYPES[best][0]);
        report.put("state", state);
        report.put("typecontent", d.get("typecontent").getAsString());
        report.put("constitution_obj", Map.of("consticode", TYPES[best][0], "constiname", TYPES[best][1],
                "constidescribe", d.get("typecontent").getAsString(), "consticareful", d.get("taboo").getAsString()));
        return report;
    }

    /** The health aims the newest measurement's indexes (water) or the newest report's constitution point at. */
    List<String> aims(BackendStub.Req r, boolean water) {
        String uid = s.authAs(r, r.path("uid")).user.uid;
        List<String> aims = new ArrayList<>();
        if (water) {
            Moistures.Record m = s.moistures.newest(uid);
            if (m == null) throw new BackendStub.Fail(NOT_FOUND, "no water test yet");
            Map<String, Object> out = m.bodyOutputJSON();
            if (((Number) out.get("WaterRateStandard")).intValue() < 0) aims.add("QR01");
            if (((Number) out.get("FatRateStandard")).intValue() > 0 || ((Number) out.get("BMIStandard")).intValue() > 0) aims.add("XS01");
            if (((Number) out.get("MuscleStandard")).intValue() < 0) aims.add("NW01");
            if (aims.isEmpty()) aims.add("SM01");
        } else {
            Map<String, Object> report = newest(uid);
            if (report == null) throw new BackendStub.Fail(NOT_FOUND, "no constitution report yet");
            for (String[] type : TYPES) if (type[0].equals(report.get("typecode"))) aims.add(type[3]);
        }
        return aims;
    }

    List<BackendStub.SchemeJson> schemes(List<String> aims) {
        return s.catalogue.schemes.stream().filter(c -> aims.contains(c.healthcode)).map(c -> c.json(s.catalogue)).toList();
    }

    List<BackendStub.TeaJson> teas(List<String> aims) {
        return s.catalogue.teas.stream().filter(t -> t.healthcodes.stream().anyMatch(aims::contains))
                .map(BackendStub.CatTea::json).toList();
    }
}
