// The backend stand-in's plan area beyond the Plan tab's lists (DrinkPlanApi): deleting plans (plan manage and a
// plan's detail), a plan's detail and its day record (one cup of the plan's tea a day, done when the box brewed it),
// and a day's task details: the plans' teas and what the box brewed (brewsDrinkingDetail), whether a constitution
// report was made that day (/constitution/newest/{uid}/{date}). The plans themselves are the accounts' PlanState,
// which BackendStub adopts and lists.
package stubs.backend;

import static stubs.backend.BackendStub.BAD_REQUEST;
import static stubs.backend.BackendStub.DAY;
import static stubs.backend.BackendStub.NOT_FOUND;
import static stubs.backend.BackendStub.PLAN_FINISHED;
import static stubs.backend.BackendStub.PLAN_UPCOMING;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Plans {
    final BackendStub s;

    Plans(BackendStub s) {
        this.s = s;
        s.route("POST", "/v3/plan/drinktherapy/deletePlanByIds", this::delete);
        s.route("GET", "/v3/plan/drinktherapy/selectDetailDayListByDrinkNo/{drinkNo}", this::detail);
        s.route("GET", "/v3/plan/drinktherapy/selectDetailByRecode/{uid}/{drinkNo}/{date}", this::dayRecord);
        s.route("GET", "/v3/plan/drinktherapy/brewsDrinkingDetail/{uid}/{date}", this::drinks);
        s.route("GET", "/constitution/newest/{uid}/{date}", r -> {
            LocalDate date = BackendStub.parseDay(r.path("date"), "date");
            return s.constitutions.of(s.authAs(r, r.path("uid")).user.uid).stream()
                    .filter(c -> ((String) c.get("date")).startsWith(date.toString())).map(c -> c.get("id")).findFirst().orElse(null);
        });
    }

    /** The user's plan by drink number (or id). */
    static BackendStub.PlanState plan(BackendStub.Account account, String key) {
        return account.plans.stream().filter(p -> p.drinkNo().equals(key) || String.valueOf(p.id).equals(key)).findFirst()
                .orElseThrow(() -> new BackendStub.Fail(NOT_FOUND, "no plan " + key + " for this user"));
    }

    /** Scheme.Detail: the plan's days (therapy dates yyyyMMdd, shown dates yyyy.MM.dd), days past and days brewed. */
    Object detail(BackendStub.Req r) {
        BackendStub.Account account = s.auth(r);
        BackendStub.PlanState p = plan(account, r.path("drinkNo"));
        LocalDate today = BackendStub.day(r.now);
        int elapsed = (int) Math.max(0, Math.min(p.days, ChronoUnit.DAYS.between(p.start, today) + 1)), brewed = 0;
        for (int i = 0; i < elapsed; i++) if (p.brewedOn(account, p.start.plusDays(i))) brewed++;
        int status = p.status(today);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        return Map.of("planDetail", new Detail(p.reminder.matches("\\d+") ? Integer.parseInt(p.reminder) : 0, shown.format(p.end()),
                elapsed, status == PLAN_UPCOMING ? "未开始" : status == PLAN_FINISHED ? "已完成" : "进行中", DAY.format(p.end()),
                p.drinkName, p.days, p.schemeId, account.user.uid, p.teaName, p.days / 7, p.drinkTime, brewed,
                String.valueOf(status), p.id, shown.format(p.start), p.teaCode, DAY.format(p.start)));
    }

    /** The plan's day: its cup (done when the box brewed the plan's tea that day), the day's tests, and the plan. */
    Object dayRecord(BackendStub.Req r) {
        BackendStub.Account account = s.authAs(r, r.path("uid"));
        BackendStub.PlanState p = plan(account, r.path("drinkNo"));
        LocalDate date = BackendStub.parseDay(r.path("date"), "date");
        if (!p.covers(date)) throw new BackendStub.Fail(BAD_REQUEST, "plan " + p.drinkNo() + " has no day " + DAY.format(date));
        BackendStub.DatePlanStatus day = ((BackendStub.DateBody) s.datePlanStatus(r)).drinktherapyResult();
        String[] w = BackendStub.tally(1, p.brewedOn(account, date) ? 1 : 0, date, BackendStub.day(r.now));
        return new BackendStub.DateBody(new BackendStub.DatePlanStatus(new BackendStub.DrinkWaterStatus(w[0], w[2], w[3], w[1], w[4]),
                day.mapConstitution(), day.mapMoisture(), List.of(BackendStub.planJson(account, p, BackendStub.day(r.now)))));
    }

    /** The day's drinks: a task per plan on that day (its tea, brewed or not) and each brew of the box, with its time. */
    Object drinks(BackendStub.Req r) {
        BackendStub.Account account = s.authAs(r, r.path("uid"));
        LocalDate date = BackendStub.parseDay(r.path("date"), "date");
        List<Map<String, String>> tasks = new ArrayList<>(), done = new ArrayList<>();
        for (BackendStub.PlanState p : account.plans) {
            if (!p.covers(date)) continue;
            boolean brewed = p.brewedOn(account, date);
            tasks.add(Map.of("taskContent", "饮用" + p.teaName, "taskName", "任务" + (tasks.size() + 1),
                    "taskProgress", (brewed ? 1 : 0) + "/1", "taskStatus", brewed ? "完成" : "未完成"));
        }
        for (Reports.Event e : account.events) {
            if (e.kind().equals("brew") && BackendStub.day(e.at()).equals(date)) {
                done.add(Map.of("drinkingTime", String.format("%tR", e.at()), "drinkingName", e.name()));
            }
        }
        return Map.of("brewsDrinkingDetail", Map.of("taskDescList", tasks, "taskDetailList", done));
    }

    /** Scheme.Detail, in its declared order. */
    record Detail(int reminder, String endDate, int excuteDay, String completeStatusName, String therapyEnddate,
                  String drinkName, int totalDay, int tearecommendplanId, String uid, String teaName, int therapyCycle,
                  String drinkTime, int finishDay, String completeStatus, int id, String startDate, String teaCode,
                  String therapyStartdate) {
    }

    /** Body {"idstr": "DT000001,DT000002"}: the plans by drink number (or id); all must be the user's. */
    Object delete(BackendStub.Req r) {
        BackendStub.Account account = s.auth(r);
        List<String> keys = Arrays.stream(r.str("idstr", true).split(",")).map(String::trim).filter(k -> !k.isEmpty()).toList();
        if (keys.isEmpty()) throw new BackendStub.Fail(BAD_REQUEST, "idstr names no plan");
        for (String key : keys) {
            if (account.plans.stream().noneMatch(p -> p.drinkNo().equals(key) || String.valueOf(p.id).equals(key))) {
                throw new BackendStub.Fail(NOT_FOUND, "no plan " + key + " for this user");
            }
        }
        account.plans.removeIf(p -> keys.contains(p.drinkNo()) || keys.contains(String.valueOf(p.id)));
        s.log("user " + account.user.uid + " deleted plans " + String.join(",", keys));
        return keys.size();
    }
}
