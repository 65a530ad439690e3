// The backend stand-in's health-target area: the drink-therapy plans the plan wizard makes (POST /tea/addTeaDrinktherapy,
// the app's HealthyPlan as sent, named by its aim (and its tea by the tea) when it carries the code only, with its day's
// steps from POST /tea/stepTeaDrinktherapy), kept per user, newest first.
// A plan's status follows its dates: 1 not begun, 2 running, 3 completed; 4 stopped (POST /tea/stopTeaDrinktherapy/{drinkno}).
// Adding needs a master box and no plan running or waiting to begin. GET /tea/getTeaDrinktherapy/queryList/{uid} (pages)
// and /queryDetail/{drinkno} give them.
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.NOT_FOUND;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Targets {
    static final int PLAN_CONFLICT = 3001, NO_MASTER_BOX = 3002;
    static final String[] STATUS_NAMES = {"", "未开始", "进行中", "已完成", "已终止"};

    final BackendStub s;
    final Map<String, List<Plan>> byUid = new HashMap<>();
    int nextId = 1;

    Targets(BackendStub s) {
        this.s = s;
        s.route("GET", "/tea/getTeaDrinktherapy/queryList/{uid}", r -> {
            List<Plan> all = of(s.authAs(r, r.path("uid")).user.uid);
            int page = Math.max(1, r.queryInt("pageNum")), size = Math.max(1, r.queryInt("pageSize"));
            int from = Math.min(all.size(), (page - 1) * size);
            LocalDate today = BackendStub.day(r.now);
            return Map.of("teaDrinktherapyList", all.subList(from, Math.min(all.size(), from + size)).stream().map(p -> p.json(today)).toList());
        });
        s.route("GET", "/tea/getTeaDrinktherapy/queryDetail/{drinkno}",
                r -> Map.of("ettTeaDrinktherapy", plan(r, r.path("drinkno")).json(BackendStub.day(r.now))));
        s.route("POST", "/tea/stopTeaDrinktherapy/{drinkno}", r -> {
            Plan p = plan(r, r.path("drinkno"));
            int status = p.status(BackendStub.day(r.now));
            if (status == 3 || status == 4) throw new BackendStub.Fail(BAD_REQUEST, "plan " + p.drinkNo + " has already ended");
            p.stopped = BackendStub.day(r.now);
            return true;
        });
        s.route("POST", "/tea/stepTeaDrinktherapy", r -> Map.of("drinkWaterTime", steps(r.str("daytimestart", true), r.str("daytimeend", true))));
        s.route("POST", "/tea/addTeaDrinktherapy", this::add);
        // The plan wizard's first steps, from the catalogue's health aims: the targets by group (日常保健: one per top
        // category, which the care step opens into its aims), a group's aims, and the teas recommended for an aim.
        s.route("GET", "/tea/health/improve/{uid}", r -> {
            BackendStub.Catalogue c = s.catalogue(r);
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            groups.put("日常保健", c.recommendCategories.stream()
                    .map(t -> improve(t.name, t.categoryList.get(0).healthcode, t.id, t.id)).toList());
            c.recommendCategories.forEach(t -> groups.put(t.name, aims(t)));
            return groups;
        });
        s.route("GET", "/tea/health/base/{parent}", r -> Map.of("teaHealthbaseList", s.catalogue(r).recommendCategories.stream()
                .filter(t -> t.id.equals(r.path("parent"))).findFirst()
                .map(this::aims).orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no health group " + r.path("parent")))));
        s.route("POST", "/tea/health/improve/recommend/", r -> {
            BackendStub.CatHealth aim = s.catalogue(r).health(r.str("healthcode", true));
            int standard = Integer.parseInt(r.str("standard", true));
            return Map.of("recommendList", aim.teas(s.catalogue).stream().map(t -> Map.of("id", Integer.parseInt(t.id),
                    "key", aim.healthcode, "name", aim.name, "standard", standard, "tea", t.tea, "teaCode", t.code,
                    "teaGram", Float.parseFloat(t.teaGram))).toList());
        });
    }

    List<Map<String, Object>> aims(BackendStub.CatTop top) {
        return top.categoryList.stream().map(h -> improve(h.name, h.healthcode, h.id, "")).toList();
    }

    /** An Improve: a health target; one with a parent opens into that group's aims. */
    static Map<String, Object> improve(String name, String healthcode, String id, String parent) {
        return Map.of("healthname", name, "healthcode", healthcode, "id", Integer.parseInt(id), "expired", false,
                "parent", parent, "standard", "1");
    }

    /** The user's plans, newest first. */
    List<Plan> of(String uid) {
        return byUid.computeIfAbsent(uid, u -> new ArrayList<>());
    }

    Plan plan(BackendStub.Req r, String drinkNo) {
        String uid = s.auth(r).user.uid;
        return of(uid).stream().filter(p -> p.drinkNo.equals(drinkNo)).findFirst()
                .orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no plan " + drinkNo));
    }

    Object add(BackendStub.Req r) {
        BackendStub.Account account = s.auth(r);
        if (account.masterDeviceId == null) throw new BackendStub.Fail(NO_MASTER_BOX, "当前用户未绑定设备");
        LocalDate today = BackendStub.day(r.now);
        if (of(account.user.uid).stream().anyMatch(p -> p.status(today) < 3))
            throw new BackendStub.Fail(PLAN_CONFLICT, "当前有计划在进行中，请终止后再重新创建");
        JsonObject body = r.body().deepCopy();
        LocalDate start = BackendStub.parseDay(r.str("startdate", true), "startdate");
        LocalDate end = BackendStub.parseDay(r.str("enddate", true), "enddate");
        if (end.isBefore(start) || start.isBefore(today)) throw new BackendStub.Fail(BAD_REQUEST, "startdate..enddate must be a range from today on");
        String aim = r.str("healthyaimcode", true);
        // The wizard sends its target's code only: the plan is named by the catalogue's aim.
        if (!body.has("healthname") || body.get("healthname").getAsString().isEmpty())
            body.addProperty("healthname", s.catalogue(r).recommendCategories.stream().flatMap(t -> t.categoryList.stream())
                    .filter(h -> h.healthcode.equals(aim)).map(h -> h.name).findFirst().orElse(aim));
        // and its tea by the tea's code, as the plan detail's tea step shows teaname.
        String tea = r.str("teacode", false);
        if (!body.has("teaname") || body.get("teaname").getAsString().isEmpty())
            body.addProperty("teaname", s.catalogue(r).teas.stream().filter(t -> t.code.equals(tea)).map(t -> t.tea).findFirst().orElse(tea));
        Plan p = new Plan(String.format("TP%06d", nextId++), body, start, end);
        of(account.user.uid).add(0, p);
        s.log("health plan " + p.drinkNo + " for " + account.user.uid + ": " + start + ".." + end);
        return Map.of("drinkWaterTime", steps(r.str("daytimestart", true), r.str("daytimeend", true)));
    }

    /** Eight steps of the day: getting up, then the rest spread evenly until bedtime. */
    static List<Map<String, Object>> steps(String from, String to) {
        LocalTime a, b;
        try {
            a = LocalTime.parse(from.length() == 4 ? "0" + from : from);
            b = LocalTime.parse(to.length() == 4 ? "0" + to : to);
        } catch (DateTimeParseException e) {
            throw new BackendStub.Fail(BAD_REQUEST, "daytimestart and daytimeend must be HH:mm");
        }
        int span = (b.toSecondOfDay() - a.toSecondOfDay()) / 60;
        if (span <= 0) span += 24 * 60;
        List<Map<String, Object>> steps = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("step", i + 1);
            step.put("time", a.plusMinutes((long) span * i / 7 / 30 * 30).toString());
            step.put("ringtone", "");
            step.put("action", "");
            steps.add(step);
        }
        return steps;
    }

    static final class Plan {
        final String drinkNo;
        final JsonObject fields;
        final LocalDate start, end;
        LocalDate stopped;

        Plan(String drinkNo, JsonObject fields, LocalDate start, LocalDate end) {
            this.drinkNo = drinkNo;
            this.fields = fields;
            this.start = start;
            this.end = end;
        }

        int status(LocalDate today) {
            if (stopped != null) return 4;
            return today.isBefore(start) ? 1 : today.isAfter(end) ? 3 : 2;
        }

        JsonObject json(LocalDate today) {
            JsonObject o = fields.deepCopy();
            int status = status(today);
            o.addProperty("drinkno", drinkNo);
            o.addProperty("completestatus", String.valueOf(status));
            o.addProperty("completestatusname", STATUS_NAMES[status]);
            if (!o.has("healthname") || o.get("healthname").getAsString().isEmpty())
                o.add("healthname", o.has("healthyaimname") ? o.get("healthyaimname") : o.get("healthyaimcode"));
            return o;
        }
    }
}
